// Stand-in for CraftBukkit 1.8.3's NMS Item (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_8_R2;

public class Item {
    public static Item getById(int id) {
        return null;
    }
}
