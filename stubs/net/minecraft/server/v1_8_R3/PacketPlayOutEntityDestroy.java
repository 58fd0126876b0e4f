// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

/** Removes entities from the client's view. */
public class PacketPlayOutEntityDestroy implements Packet {
    public final int[] entityIds;

    public PacketPlayOutEntityDestroy(int... entityIds) {
        this.entityIds = entityIds.clone();
    }
}
