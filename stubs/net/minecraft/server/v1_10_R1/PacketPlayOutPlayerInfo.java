// Stand-in for CraftBukkit 1.10's NMS PacketPlayOutPlayerInfo (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutPlayerInfo implements Packet {
    public enum EnumPlayerInfoAction {
        ADD_PLAYER
    }

    public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer... players) {
    }
}
