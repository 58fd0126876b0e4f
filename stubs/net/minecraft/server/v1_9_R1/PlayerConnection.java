// Stand-in for CraftBukkit 1.9's NMS PlayerConnection (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_9_R1;

public class PlayerConnection {
    public void sendPacket(Packet packet) {
    }
}
