// Stand-in for CraftBukkit 1.7.2's NMS PlayerInventory (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_7_R1;

public class PlayerInventory {
    public ItemStack[] items;
}
