/*
 * Stops a player who walks while a container with items is open: the move is cancelled, the
 * inventory is closed and one violation is reported. Nothing is checked when the check is disabled
 * or the player has its permission.
 */
package nope;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.InventoryView;

public final class MoreInventoryListener
        extends Check {
    public MoreInventoryListener() {
        super(CheckType.MORE_INVENTORY);
    }
    
    @Override
    public final void handle(PlayerMoveEvent e) {
        if (!CheckType.MORE_INVENTORY.isEnabled()) {
            return;
        }
        Player p = e.getPlayer();
        if (p.hasPermission(CheckType.MORE_INVENTORY.permission)) {
            return;
        }
        // Only horizontal movement without any velocity is checked
        if ((p.getVelocity().getX() != 0.0) || (p.getVelocity().getZ() != 0.0)) {
            return;
        }
        // Moves that change only height or view direction leave X and Z equal, so they are
        // ignored.
        if ((e.getTo().getX() == e.getFrom().getX()) && (e.getTo().getZ() == e.getFrom().getZ())) {
            return;
        }
        // Moving while the open top inventory holds items is flagged
        InventoryView pInv = p.getOpenInventory();
        // A null slot and an AIR slot both count as empty, so only a real item triggers the flag.
        for (int i = 0; i < (pInv.getTopInventory().getContents().length); i++) {
            if (pInv.getTopInventory().getContents()[i] != null
                    && pInv.getTopInventory().getContents()[i]
                    .getType() != Material.AIR) {
                e.setCancelled(true);
                p.closeInventory();
                CheatAlerts.sendInfo(new Violation(CheckType.MORE_INVENTORY, p.getName(), -1,
                        CheckType.MORE_INVENTORY.thresholds[0], 1.0f, 3));
                // Stopping at the first occupied slot sends at most one alert per move event.
                break;
            }
        }
    }
}
