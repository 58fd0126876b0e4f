// Stand-in for CraftBukkit 1.8's NMS EnumPlayerInfoAction (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_8_R1;

public enum EnumPlayerInfoAction {
    ADD_PLAYER
}
