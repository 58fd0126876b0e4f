// Stand-in for CraftBukkit 1.7.8's NMS Packet (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_7_R3;

public interface Packet {
}
