// Stand-in for CraftBukkit 1.7.2's NMS Packet (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_7_R1;

public interface Packet {
}
