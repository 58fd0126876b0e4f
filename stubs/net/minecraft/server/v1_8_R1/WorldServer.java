// Stand-in for CraftBukkit 1.8's NMS WorldServer (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_8_R1;

public class WorldServer {
}
