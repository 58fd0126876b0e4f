// Stand-in for ProtocolLib's com.comphenix.protocol.ProtocolManager (a plug-in of the host server), for running the plug-in outside a server.
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.logging.*;

import org.bukkit.entity.Player;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;

/**
 * Sits between the server and its clients: a packet a client sends goes to the receiving listeners of
 * its type, a packet the server sends goes to the sending listeners of its type; a listener may cancel
 * it (it is then dropped) or, when sending, put another packet in its place.
 */
public class ProtocolManager {
    private final Logger logger;
    private final BiConsumer<Player, PacketContainer> network;
    private final List<PacketListener> listeners = new ArrayList<PacketListener>();

    /** network: delivers a packet the listeners let through to the client. */
    public ProtocolManager(Logger logger, BiConsumer<Player, PacketContainer> network) {
        this.logger = logger;
        this.network = network;
    }

    public void addPacketListener(PacketListener listener) {
        if (listener == null)
            throw new IllegalArgumentException("listener cannot be null");
        listeners.add(listener);
    }

    /** The server sends a packet to a client; false when a listener cancelled it. */
    public boolean sendServerPacket(Player receiver, PacketContainer packet) {
        PacketEvent event = PacketEvent.fromServer(this, packet, receiver);
        for (PacketListener l : new ArrayList<PacketListener>(listeners))
            if (l.getSendingWhitelist().getTypes().contains(packet.getType()))
                try {
                    l.onPacketSending(event);
                } catch (Throwable t) {
                    logger.log(Level.SEVERE, l.getPlugin().getName() + " failed on sending " + packet.getType(), t);
                }
        if (event.isCancelled())
            return false;
        network.accept(receiver, event.getPacket());
        return true;
    }

    /** A client's packet reaches the server (sender null while logging in); false when a listener cancelled it. */
    public boolean receiveClientPacket(Player sender, PacketContainer packet) {
        PacketEvent event = PacketEvent.fromClient(this, packet, sender);
        for (PacketListener l : new ArrayList<PacketListener>(listeners))
            if (l.getReceivingWhitelist().getTypes().contains(packet.getType()))
                try {
                    l.onPacketReceiving(event);
                } catch (Throwable t) {
                    logger.log(Level.SEVERE, l.getPlugin().getName() + " failed on receiving " + packet.getType(), t);
                }
        return !event.isCancelled();
    }
}
