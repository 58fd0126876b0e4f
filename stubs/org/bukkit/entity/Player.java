// Stand-in for Bukkit's org.bukkit.entity.Player (the host's API), for running the plug-in outside a server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public interface Player extends LivingEntity, CommandSender, OfflinePlayer {
    String getName();

    UUID getUniqueId();

    String getDisplayName();

    /** Says the message in chat, or runs it as a command when it starts with '/'. */
    void chat(String message);

    void kickPlayer(String message);

    /** Never null: an AIR stack when the hand is empty. */
    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);

    boolean isSneaking();

    void setSneaking(boolean sneak);

    boolean isSprinting();

    void setSprinting(boolean sprinting);

    boolean isFlying();

    void setFlying(boolean flying);

    /** The open inventory view; the player's own crafting view when nothing else is open. */
    InventoryView getOpenInventory();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();
}
