/*
 * Flags a player who damages a living entity while looking away from it. It compares the player's
 * yaw and pitch with the angles that point from the player's eyes to the target's eyes. It scales
 * both differences by distance and sums them into one score. Thresholds from the plugin config
 * sort the score into bands that alert, cancel the hit, or run the configured actions once enough
 * violations have built up.
 */
package nope;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;

/**
 * Name: Angle<br/>
 * Description: Angle checks.<br/>
 */
public final class AngleCheck extends Check {
    public AngleCheck() {
        super(CheckType.ANGLE);
    }

    @Override
    public final void handle(EntityDamageByEntityEvent e) {
        // The check is skipped when disabled, for non-player attackers or non-living victims, and
        // for players holding the bypass permission.
        if (!CheckType.ANGLE.isEnabled()) {
            return;
        }
        if (!(e.getDamager() instanceof Player &&
              e.getEntity() instanceof LivingEntity)) {
            return;
        }
        Player player = (Player) e.getDamager();
        if (player.hasPermission(CheckType.ANGLE.permission)) {
            return;
        }
        LivingEntity hit = (LivingEntity) e.getEntity();
        Location target = hit.getLocation().add(0, hit.getEyeHeight(), 0);
        Location playerEyes = player.getLocation().add(0, player.getEyeHeight(), 0);
        // The vector only carries yaw in x and pitch in y, not a direction in space.
        Vector playerDirection = new Vector(playerEyes.getYaw(), playerEyes.getPitch(), 0);
        // Yaw and pitch the player would need to look straight at the target's eyes
        double dx = target.getX() - playerEyes.getX();
        double dy = target.getY() - playerEyes.getY();
        double dz = target.getZ() - playerEyes.getZ();
        double horizontalXZ = Math.sqrt(dx * dx + dz * dz);
        // atan2 measures from the +X axis, while Minecraft yaw 0 faces +Z, hence the 90 degree
        // shift: a target straight along +Z gives atan2 of 90 and yaw 0. Pitch is negated because
        // positive pitch looks down.
        float expectedYaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        float expectedPitch = (float) -(Math.atan2(dy, horizontalXZ) * 180.0 / Math.PI);
        Vector targetDirection = new Vector(expectedYaw, expectedPitch, 0);
        double yaw = MathUtil.wrapAngle(playerDirection.getX() - targetDirection.getX());
        double pitch = MathUtil.wrapAngle(playerDirection.getY() - targetDirection.getY());
        double distance = playerEyes.distance(target);
        // Scaling makes the same angular error weigh more at range: a 10 degree yaw error with
        // horizontal distance 3 and distance 3.2 scores 96.
        yaw = yaw * horizontalXZ * distance;
        pitch = pitch * Math.abs(dy) * distance;
        double resultant = Math.abs(yaw);
        resultant += Math.abs(pitch);
        FileConfiguration c = Main.getPlugin().getConfig();
        // With a configured value of 5, kick is 4, so actions run once the stored angle count
        // reaches 4.
        int kick = c.getInt(CheckType.ANGLE.thresholds[0]) - 1;
        double high = c.getDouble(CheckType.ANGLE.thresholds[1]);
        double med = c.getDouble(CheckType.ANGLE.thresholds[2]);
        double low = c.getDouble(CheckType.ANGLE.thresholds[3]);
        // Level 1 only alerts, level 2 also cancels the hit, and level 3 cancels and may run
        // actions.
        if (resultant > low && resultant < med) {
            CheatAlerts.sendInfo(new Violation(CheckType.ANGLE, player.getName(), 1, (float) resultant + "", 1, 4));
            return;
        }
        if (resultant > med && resultant < high) {
            e.setCancelled(true);
            CheatAlerts.sendInfo(new Violation(CheckType.ANGLE, player.getName(), 2, (float) resultant + "", 1, 4));
            return;
        }
        if (resultant > high) {
            e.setCancelled(true);
            PlayerViolationList list = CheatAlerts.getViolationList(player);
            if (list.getCount(CheckType.ANGLE) >= kick) {
                PlayerState.runActions(new Violation(CheckType.ANGLE, player.getName(), 3, (float) resultant + "", 1, 0));
            } else {
                CheatAlerts.sendInfo(new Violation(CheckType.ANGLE, player.getName(), 3, (float) resultant + "", 1, 4));
            }
        }
    }
}
