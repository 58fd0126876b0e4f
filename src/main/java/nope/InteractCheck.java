/*
 * Cancels a left or right click aimed at a water or lava block, flowing or stationary, and reports
 * a violation using the check's first threshold; disabled checks, exempt players and players
 * holding an item NpcInfo treats as a vehicle are skipped.
 */
package nope;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public final class InteractCheck extends Check {
	public InteractCheck() {
		super(CheckType.IMPOSSIBLE_INTERACT);
	}

	@Override
	public final void handle(final PlayerInteractEvent e) {
		if (!CheckType.IMPOSSIBLE_INTERACT.isEnabled())
			return;
		final Player p = e.getPlayer();
		if (p.hasPermission(CheckType.IMPOSSIBLE_INTERACT.permission) || p.isOp())
			return;
		// Holding a boat skips the check
		if (NpcInfo.isVehicle(p.getItemInHand().getType())) {
			return;
		}
		final Block block;
		// The clicked block is read only for block-click actions, so clicks on air never reach it.
		if ((e.getAction() == Action.LEFT_CLICK_BLOCK
				|| e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& ((block = e.getClickedBlock()).getType() == Material.WATER
						|| block.getType() == Material.STATIONARY_WATER
						|| block.getType() == Material.LAVA
						|| block.getType() == Material.STATIONARY_LAVA)) {
			e.setCancelled(true);
			final Violation violation = new Violation(CheckType.IMPOSSIBLE_INTERACT, p.getName(), -1, CheckType.IMPOSSIBLE_INTERACT.thresholds[0], -1f, 0);
			PlayerState.runActions(violation);
		}
	}
}
