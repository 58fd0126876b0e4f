// Stand-in for Bukkit's org.bukkit.inventory.InventoryView (the host's API), for running the plug-in outside a server.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

/** What a player has open: the top inventory (a chest, or his crafting grid) above his own. */
public class InventoryView {
    private final Inventory top, bottom;
    private final Player player;

    public InventoryView(Inventory top, Inventory bottom, Player player) {
        this.top = top;
        this.bottom = bottom;
        this.player = player;
    }

    public Inventory getTopInventory() { return top; }
    public Player getPlayer() { return player; }
}
