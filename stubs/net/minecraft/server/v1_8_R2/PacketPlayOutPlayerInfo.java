// Stand-in for CraftBukkit 1.8.3's NMS PacketPlayOutPlayerInfo (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_8_R2;

public class PacketPlayOutPlayerInfo implements Packet {
    public enum EnumPlayerInfoAction {
        ADD_PLAYER
    }

    public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer... players) {
    }
}
