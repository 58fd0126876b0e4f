// Stand-in for ProtocolLib's com.comphenix.protocol.events.PacketAdapter (a plug-in of the host server), for running the plug-in outside a server.
package com.comphenix.protocol.events;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.PacketType;

/** A packet listener for the given types: it receives those clients send and sends those the server sends. */
public abstract class PacketAdapter implements PacketListener {
    protected Plugin plugin;
    private final ListeningWhitelist sending, receiving;

    public PacketAdapter(Plugin plugin, PacketType... types) {
        if (plugin == null)
            throw new IllegalArgumentException("plugin cannot be null");
        this.plugin = plugin;
        Set<PacketType> out = new HashSet<PacketType>(), in = new HashSet<PacketType>();
        for (PacketType t : types)
            (t.isServer() ? out : in).add(t);
        sending = new ListeningWhitelist(out);
        receiving = new ListeningWhitelist(in);
    }

    /**
     * Empty here; ProtocolLib's handlers throw IllegalStateException unless overridden.
     */
    @Override public void onPacketSending(PacketEvent event) {}
    @Override public void onPacketReceiving(PacketEvent event) {}
    @Override public ListeningWhitelist getSendingWhitelist() { return sending; }
    @Override public ListeningWhitelist getReceivingWhitelist() { return receiving; }
    @Override public Plugin getPlugin() { return plugin; }
}
