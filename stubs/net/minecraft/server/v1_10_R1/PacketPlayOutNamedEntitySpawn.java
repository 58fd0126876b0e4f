// Stand-in for CraftBukkit 1.10's NMS PacketPlayOutNamedEntitySpawn (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutNamedEntitySpawn implements Packet {
    public PacketPlayOutNamedEntitySpawn(EntityPlayer entity) {
    }
}
