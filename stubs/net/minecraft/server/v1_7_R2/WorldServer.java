// Stand-in for CraftBukkit 1.7.5's NMS WorldServer (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_7_R2;

public class WorldServer {
}
