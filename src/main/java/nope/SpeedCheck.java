package nope;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public final class SpeedCheck extends Check {

	/**
	 * One entry is added per teleport and each is removed after 5 ticks, so a player teleported
	 * twice stays ignored until the later entry expires.
	 */
	private ArrayList<Player> ignoredPlayers = new ArrayList<Player>();

	public SpeedCheck() {
		super(CheckType.SPEED);
	}

	private void checkSpeed(PlayerState playerState, Location loc1, double d) {

		Player player = playerState.player;

		Bukkit.getConsoleSender().sendMessage("§adist: " + d);

		// check for flying
		if (player.isFlying() || playerState.isFlying)
			return;

		// allowed distance grows with the player's ping
		int ping = PingAccess.access.getPing(player);
		// Each 100 ms of ping adds one block; at 150 ms the walking limit becomes 1.5 + 1.5 = 3.0
		// blocks.
		double to = ping / 100.0;
		Bukkit.getConsoleSender().sendMessage("§6ping:" + ping + "   §dto:" + to);
		// check for walking without sprinting
		if (d > 1.5d + to && !player.isSprinting() && !playerState.sprinting) {
			// The three limits exclude each other by sprinting and ground state, so at most one
			// send-back runs per check.
			rollback(player, loc1);
		}

		// check for sprinting on the ground
		if (d > 1.7d + to && player.isOnGround() && playerState.onGround && player.isSprinting()) {
			rollback(player, loc1);
		}

		// check for sprinting in the air
		if (d > 2.3d + to && (!player.isOnGround() || !playerState.onGround) && player.isSprinting()) {
			rollback(player, loc1);
		}

	}

	void rollback(Player player, Location loc1) {

		if (ignoredPlayers.contains(player)) {
			return;
		}

		player.teleport(loc1);
		Bukkit.getConsoleSender().sendMessage("§chx");

	}

	@Override
	public final void handle(PlayerMoveEvent e) {

		if (!CheckType.SPEED.isEnabled())
			return;

		Player player = e.getPlayer();

		PlayerState playerState = new PlayerState(player);

		Location loc1 = new Location(player.getLocation().getWorld(), player.getLocation().getX(),
				player.getLocation().getY(), player.getLocation().getZ(),
				player.getLocation().getYaw(),
				player
				.getLocation().getPitch());
		// Distance is measured over 5 ticks, the same span a teleport stays ignored.
		Bukkit.getScheduler()
		.runTaskLater(Main.getPlugin(), new Runnable() {

			@Override
			public final void run() {
				
				// horizontal position after the delay, at the starting height
				Location loc2 = new Location(player.getLocation().getWorld(), player.getLocation().getX(), loc1.getY(),
						player.getLocation().getZ());
				// a change of world within the delay is no move to measure
				if (loc2.getWorld() != loc1.getWorld())
					return;

				// Both points share the starting height, so vertical movement adds nothing.
				double d = loc1.distance(loc2);

				checkSpeed(playerState, loc1, d);

			}
		}, 5L);

	}

	@Override
	public final void handle(PlayerTeleportEvent e) {

		Player player = e.getPlayer();

		// every send-back still pending from a move before the teleport is skipped
		ignoredPlayers.add(player);
		Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {

			@Override
			public final void run() {
				ignoredPlayers.remove(player);
			}
		}, 5L);

	}

}
