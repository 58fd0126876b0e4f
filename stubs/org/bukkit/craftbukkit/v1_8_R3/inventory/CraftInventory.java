// Stand-in for CraftBukkit 1.8's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory (the host server's Bukkit side), for running the plug-in outside a server.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** An inventory of a number of slots. */
public class CraftInventory implements Inventory {
    private final ItemStack[] slots;

    public CraftInventory(int size, ItemStack... items) {
        if (items.length > size)
            throw new IllegalArgumentException(items.length + " items do not fit in " + size + " slots");
        slots = new ItemStack[size];
        System.arraycopy(items, 0, slots, 0, items.length);
    }

    @Override public int getSize() { return slots.length; }
    @Override public ItemStack getItem(int slot) { return slots[slot]; }
    @Override public void setItem(int slot, ItemStack item) { slots[slot] = item; }
    @Override public ItemStack[] getContents() { return slots.clone(); }
}
