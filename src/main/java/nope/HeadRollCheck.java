/*
 * Clamps an out-of-range pitch back to 89 or -89 degrees on each move event, teleports the player
 * there and reports a violation, skipping disabled checks and exempt players.
 */
package nope;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

public final class HeadRollCheck extends Check {
	public HeadRollCheck() {
		super(CheckType.HEAD_ROLL);
	}

	@Override
	public final void handle(final PlayerMoveEvent e) {
		if (!CheckType.HEAD_ROLL.isEnabled())
			return;
		final float pitch = e.getPlayer().getLocation().getPitch();
		if (pitch > 90f || pitch < -90f) {
			final Player p = e.getPlayer();
			if (p.hasPermission(CheckType.HEAD_ROLL.permission) || p.isOp())
				return;
			final Location loc = p.getLocation();
			if (pitch > 90f) {
				// For example, pitch 120 becomes 89 and -95 becomes -89.
				loc.setPitch(89f);
			} else if (pitch < -90f) {
				loc.setPitch(-89f);
			}
			p.teleport(loc);
			final Violation violation = new Violation(CheckType.HEAD_ROLL, p.getName(), -1, null, 1f, 0);
			PlayerState.runActions(violation);
		}
	}
}
