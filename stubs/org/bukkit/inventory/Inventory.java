// Stand-in for Bukkit's org.bukkit.inventory.Inventory (the host's API), for running the plug-in outside a server.
package org.bukkit.inventory;

public interface Inventory {
    int getSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack item);

    /** A copy of the slots; empty slots are null. */
    ItemStack[] getContents();
}
