/*
 * Base for every detection: each instance is bound to one CheckType and gets game events through
 * the handle overloads, one per event type, all empty by default. Main builds every check, calls
 * register on each once, and keeps them in its static list.
 */
package nope;

import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

// A check: BadPacketsListener hands it every event, it overrides those it watches.
public abstract class Check {
	/**
	 * Ties the check to its name, bypass permission, threshold strings and enabled flag; fixed at
	 * construction.
	 */
	public final CheckType type;

	public Check(CheckType type) {
		this.type = type;
	}

	/**
	 * Called once by Main.onEnable, after the whole list of checks has been built; empty unless a
	 * subclass needs setup beyond event handling.
	 */
	public void register() {
	}

	/**
	 * Like every overload below, a no-op, so a subclass overrides only the event types it cares
	 * about.
	 */
	public void handle(PlayerMoveEvent e) {
	}

	public void handle(AsyncPlayerPreLoginEvent e) {
	}

	public void handle(PlayerJoinEvent e) {
	}

	public void handle(PlayerQuitEvent e) {
	}

	public void handle(PlayerTeleportEvent e) {
	}

	public void handle(SignChangeEvent e) {
	}

	public void handle(PlayerKickEvent e) {
	}

	public void handle(PlayerCommandPreprocessEvent e) {
	}

	public void handle(PlayerDeathEvent e) {
	}

	public void handle(AsyncPlayerChatEvent e) {
	}

	public void handle(PlayerInteractEvent e) {
	}

	public void handle(EntityShootBowEvent e) {
	}

	public void handle(EntityDamageByEntityEvent e) {
	}
}
