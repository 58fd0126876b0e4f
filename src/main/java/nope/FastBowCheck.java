package nope;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityShootBowEvent;

public final class FastBowCheck extends Check {

	public FastBowCheck() {
		super(CheckType.FAST_BOW);
	}

	private HashMap<Player, Long> lastShotTimes = new HashMap<Player, Long>();

	@Override
	public final void check(EntityShootBowEvent e) {
		if (!CheckType.FAST_BOW.isEnabled())
			return;
		if (e.getEntity() instanceof Player) {
			Player player = (Player) e.getEntity();
			if (!player.hasPermission(CheckType.FAST_BOW.permission)
					&& !player.isOp()) {
				if (!lastShotTimes.containsKey(player)) {
					lastShotTimes.put(player, System.currentTimeMillis());
					return;
				}
				long oldl = lastShotTimes.get(player);
				long newl = System.currentTimeMillis();
				lastShotTimes.put(player, System.currentTimeMillis());
				// The minimum delay between shots scales with the bow's draw force
				if (oldl
						+ (long) (e.getForce() * ConfigManager.getConfig()
								.getLong(CheckType.FAST_BOW.thresholds[0])) > newl) {
					if (ViolationManager.getViolations(player)
							.getViolationLevel(CheckType.FAST_BOW) > ConfigManager
							.getConfig().getInt(
									CheckType.FAST_BOW.thresholds[1]) - 2)
						Alerts.send(new Violation(CheckType.FAST_BOW, player
								.getName(), -1,
								CheckType.FAST_BOW.thresholds[2],
								1.0F, 0));
					else
						ViolationManager.addViolation(new Violation(
								CheckType.FAST_BOW, player.getName(), -1,
								CheckType.FAST_BOW.thresholds[3],
								1.0F, 3));
					e.setCancelled(true);
				}
			}
		}
	}
}
