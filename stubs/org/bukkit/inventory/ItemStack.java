// Stand-in for Bukkit's org.bukkit.inventory.ItemStack (the host's API), for running the plug-in outside a server.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Keeps only a material and an amount, and lacks Bukkit's equals, so two equal stacks compare by
 * identity.
 */
public class ItemStack implements Cloneable {
    private Material type;
    private int amount;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        if (type == null)
            throw new IllegalArgumentException("Material cannot be null");
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }

    @Deprecated
    public int getTypeId() {
        return type.getId();
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + "}";
    }
}
