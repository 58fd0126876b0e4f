// Stand-in for CraftBukkit 1.7.10's NMS PacketPlayOutNamedEntitySpawn (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutNamedEntitySpawn implements Packet {
    public PacketPlayOutNamedEntitySpawn(EntityPlayer entity) {
    }
}
