// Stand-in for CraftBukkit 1.10's NMS PacketPlayOutEntityTeleport (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutEntityTeleport implements Packet {
    public PacketPlayOutEntityTeleport(EntityPlayer entity) {
    }
}
