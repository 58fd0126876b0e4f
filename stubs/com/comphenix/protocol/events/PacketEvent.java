// Stand-in for ProtocolLib's com.comphenix.protocol.events.PacketEvent (a plug-in of the host server), for running the plug-in outside a server.
package com.comphenix.protocol.events;

import java.util.EventObject;

import org.bukkit.entity.Player;

import com.comphenix.protocol.PacketType;

/** A packet on its way, with the player it comes from or goes to; listeners may cancel or replace it. */
public class PacketEvent extends EventObject {
    private PacketContainer packet;
    private final Player player;
    private boolean cancelled;

    /**
     * Direction is not kept; ProtocolLib's event records whether the packet came from the server.
     */
    private PacketEvent(Object source, PacketContainer packet, Player player) {
        super(source);
        this.packet = packet;
        this.player = player;
    }

    public static PacketEvent fromClient(Object source, PacketContainer packet, Player client) {
        return new PacketEvent(source, packet, client);
    }

    public static PacketEvent fromServer(Object source, PacketContainer packet, Player recipient) {
        return new PacketEvent(source, packet, recipient);
    }

    public PacketContainer getPacket() { return packet; }
    public PacketType getPacketType() { return packet.getType(); }
    public Player getPlayer() { return player; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }

    /** Puts another packet of the same type in this one's place. */
    public void setPacket(PacketContainer packet) {
        if (packet == null || packet.getType() != this.packet.getType())
            throw new IllegalArgumentException("Cannot replace a " + this.packet.getType() + " packet with " + packet);
        this.packet = packet;
    }
}
