// Stand-in for CraftBukkit 1.9.4's NMS Packet (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_9_R2;

public interface Packet {
}
