// Stand-in for CraftBukkit 1.9's NMS PacketPlayOutPlayerInfo (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutPlayerInfo implements Packet {
    public enum EnumPlayerInfoAction {
        ADD_PLAYER
    }

    public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer... players) {
    }
}
