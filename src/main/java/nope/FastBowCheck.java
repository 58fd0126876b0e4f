/*
 * Flags bow shots that come sooner after a player's previous shot than a minimum delay scaled by
 * draw force, then cancels them and either runs punishment actions or sends an alert. Per-player
 * last-shot times are kept in a map that bow events fill and quit events clear.
 */
package nope;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public final class FastBowCheck extends Check {

	public FastBowCheck() {
		super(CheckType.FAST_BOW);
	}

	private HashMap<Player, Long> lastShotTimes = new HashMap<Player, Long>();

	@Override
	public final void handle(EntityShootBowEvent e) {
		if (!CheckType.FAST_BOW.isEnabled())
			return;
		if (e.getEntity() instanceof Player) {
			Player player = (Player) e.getEntity();
			if (!player.hasPermission(CheckType.FAST_BOW.permission)
					&& !player.isOp()) {
				// A player's first recorded shot only stores its time and is never flagged.
				if (!lastShotTimes.containsKey(player)) {
					lastShotTimes.put(player, System.currentTimeMillis());
					return;
				}
				long lastShot = lastShotTimes.get(player);
				long now = System.currentTimeMillis();
				// The time is updated before the check, so a cancelled shot still restarts the
				// interval.
				lastShotTimes.put(player, System.currentTimeMillis());
				// The minimum delay between shots scales with the bow's draw force
				if (lastShot
						+ (long) (e.getForce() * Main.getPlugin().getConfig()
								.getLong(CheckType.FAST_BOW.thresholds[0])) > now) {
					// With thresholds[1] set to 5, a count of 4 or more runs actions, and a lower
					// count only sends an info alert.
					if (CheatAlerts.getViolationList(player)
							.getCount(CheckType.FAST_BOW) > Main.getPlugin()
							.getConfig().getInt(
									CheckType.FAST_BOW.thresholds[1]) - 2)
						PlayerState.runActions(new Violation(CheckType.FAST_BOW, player
								.getName(), -1,
								CheckType.FAST_BOW.thresholds[2],
								1.0F, 0));
					else
						CheatAlerts.sendInfo(new Violation(
								CheckType.FAST_BOW, player.getName(), -1,
								CheckType.FAST_BOW.thresholds[3],
								1.0F, 3));
					e.setCancelled(true);
				}
			}
		}
	}

	@Override
	public final void handle(PlayerQuitEvent e) {
		// Dropping the entry on quit keeps the map from holding departed players.
		lastShotTimes.remove(e.getPlayer());
	}
}
