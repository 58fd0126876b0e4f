/*
 * Records a player's sprint, ground and flight flags, and when a violation occurs it sends an
 * alert and runs the configured console commands.
 */
package nope;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerState {

    public Location location;
    public boolean sneaking;
    public boolean sprinting;
    public boolean onGround;
    public boolean isFlying;
    public Player player;

    public PlayerState() {

    }

    public PlayerState(Player player) {
        this.player = player;
        // location and sneaking are read but not stored
        player.getLocation();
        player.isSneaking();
        // These flags are read once here and do not follow later changes to the player.
        sprinting = player.isSprinting();
        onGround = player.isOnGround();
        isFlying = player.isFlying();
    }

    // Runs every configured console command, filling in the player, hack and tag placeholders.
    public static void runActions(Violation info) {
        CheatAlerts.sendInfo(info);

        // A missing or empty "actions" list runs no command, but the alert above has already been
        // sent.
        for (String cmd : Main.getPlugin().getConfig().getStringList("actions")) {
            // & is turned into § before <tag> is filled in, so an & inside the tag text stays as
            // it is.
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd.
                    replaceAll("<player>", info.player).
                    replaceAll("<hack>", info.hackName).
                    replaceAll("&", "§").
                    replaceAll("<tag>", Messages.anticheatTag));
        }

    }

}
