// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.ItemStack (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

public class ItemStack {
    private final Item item;
    public int count;

    public ItemStack(Item item) {
        this.item = item;
        this.count = 1;
    }

    public Item getItem() {
        return item;
    }
}
