// Stand-in for CraftBukkit 1.8.3's NMS PacketPlayOutEntityDestroy (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_8_R2;

public class PacketPlayOutEntityDestroy implements Packet {
    public PacketPlayOutEntityDestroy(int... ids) {
    }
}
