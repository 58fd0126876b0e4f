// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.PlayerConnection (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A player's connection; the stand-in keeps every packet sent through it, in order, in sent. */
public class PlayerConnection {
    public final EntityPlayer player;
    public final List<Packet> sent = Collections.synchronizedList(new ArrayList<Packet>());

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
        player.playerConnection = this;
    }

    public void sendPacket(Packet packet) {
        if (packet != null)
            sent.add(packet);
    }
}
