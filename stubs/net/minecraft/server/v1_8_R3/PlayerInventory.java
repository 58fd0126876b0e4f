// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.PlayerInventory (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

public class PlayerInventory {
    /** The main inventory; slot 0 is the first of the hot bar. */
    public ItemStack[] items = new ItemStack[36];
}
