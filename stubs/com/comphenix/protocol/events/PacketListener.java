// Stand-in for ProtocolLib's com.comphenix.protocol.events.PacketListener (a plug-in of the host server), for running the plug-in outside a server.
package com.comphenix.protocol.events;

import org.bukkit.plugin.Plugin;

public interface PacketListener {
    void onPacketSending(PacketEvent event);

    void onPacketReceiving(PacketEvent event);

    /** The server-sent packet types this listener gets. */
    ListeningWhitelist getSendingWhitelist();

    /** The client-sent packet types this listener gets. */
    ListeningWhitelist getReceivingWhitelist();

    Plugin getPlugin();
}
