// Stand-in for CraftBukkit 1.10's NMS PacketPlayOutEntityDestroy (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutEntityDestroy implements Packet {
    public PacketPlayOutEntityDestroy(int... ids) {
    }
}
