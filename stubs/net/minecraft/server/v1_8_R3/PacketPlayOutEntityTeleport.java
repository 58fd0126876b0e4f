// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.PacketPlayOutEntityTeleport (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

/** Moves an entity the client sees to where it now is. */
public class PacketPlayOutEntityTeleport implements Packet {
    public final int entityId;
    public final double x, y, z;
    public final float yaw, pitch;

    public PacketPlayOutEntityTeleport(Entity e) {
        entityId = e.getId();
        // Exact doubles here; the 1.8 server's packet stores each coordinate times 32, rounded
        // down.
        x = e.locX;
        y = e.locY;
        z = e.locZ;
        yaw = e.yaw;
        pitch = e.pitch;
    }
}
