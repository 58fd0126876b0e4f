package nope;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerVelocityEvent;

public final class BadPacketsListener implements Listener {
	@EventHandler
	private static void onPlayerMove(final PlayerMoveEvent e) {
		for (final PacketListener listener : BadPackets.checks.listeners) listener.handle(e);
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	private static void onAsyncPlayerPreLogin(final AsyncPlayerPreLoginEvent event) {
		final ConnectionState state = BadPackets.connectionState;
		if (CheckType.BAD_PACKETS.isEnabled()) {
			final String name = event.getName();
			if (!state.pendingNames.contains(name)) {
				state.pendingNames.add(name);
				Bukkit.getScheduler().runTaskLater(BadPackets.getPlugin(),
						new NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure(state, name),
						BadPackets.getConfig().getLong("badpackets.values.mcbrand-check.delay"));
			}
		}
		for (final PacketListener listener : BadPackets.checks.listeners) listener.handle(event);
	}

	@EventHandler
	private static void onPlayerJoin(final PlayerJoinEvent e) {
		PlayerDataStore.add(new PlayerData(e.getPlayer()));
		for (final PacketListener listener : BadPackets.checks.listeners) listener.handle(e);
	}

	@EventHandler
	private static void onPlayerQuit(final PlayerQuitEvent e) {
		for (final PacketListener listener : BadPackets.checks.listeners) listener.handle(e);
	}

	@EventHandler
	private static void onInventoryClick(final InventoryClickEvent e) {
		for (final Object listener : BadPackets.checks.listeners) {}
	}

	@EventHandler
	private static void onPlayerTeleport(final PlayerTeleportEvent e) {
		for (final PacketListener listener : BadPackets.checks.listeners) listener.handle(e);
	}

	@EventHandler
	private static void onSignChange(final SignChangeEvent e) {
		for (final PacketListener listener : BadPackets.checks.listeners) listener.handle(e);
	}

	@EventHandler
	private static void onPlayerKick(final PlayerKickEvent e) {
		for (final PacketListener listener : BadPackets.checks.listeners) listener.handle(e);
	}

	@EventHandler
	private static void onPlayerCommandPreprocess(final PlayerCommandPreprocessEvent event) {
		final ConnectionState state = BadPackets.connectionState;
		if (CheckType.BAD_PACKETS.isEnabled()) {
			final Player player = event.getPlayer();
			if (state.pendingNames.contains(player.getName())) event.setCancelled(true);
		}
		for (final PacketListener listener : BadPackets.checks.listeners) listener.handle(event);
	}

	@EventHandler
	private static void onPlayerDeath(final PlayerDeathEvent e) {
		for (final PacketListener listener : BadPackets.checks.listeners) listener.handle(e);
	}

	@EventHandler
	private static void onPlayerVelocity(final PlayerVelocityEvent e) {
		for (final Object listener : BadPackets.checks.listeners) {}
	}

	@EventHandler
	private static void onAsyncPlayerChat(final AsyncPlayerChatEvent event) {
		final ConnectionState state = BadPackets.connectionState;
		if (CheckType.BAD_PACKETS.isEnabled()) {
			final Player player = event.getPlayer();
			if (state.pendingNames.contains(player.getName())) event.setCancelled(true);
		}
		for (final PacketListener listener : BadPackets.checks.listeners) listener.handle(event);
	}

	@EventHandler
	private static void onRegainHealth(final EntityRegainHealthEvent e) {
		for (final Object listener : BadPackets.checks.listeners) {}
	}

	@EventHandler
	private static void onBlockPlace(final BlockPlaceEvent e) {
		for (final Object listener : BadPackets.checks.listeners) {}
	}

	@EventHandler
	private static void onPlayerInteract(final PlayerInteractEvent e) {
		for (final PacketListener listener : BadPackets.checks.listeners) listener.handle(e);
	}

	@EventHandler
	private static void onShootBow(final EntityShootBowEvent e) {
		for (final PacketListener listener : BadPackets.checks.listeners) listener.handle(e);
	}

	@EventHandler
	private static void onFoodLevelChange(final FoodLevelChangeEvent e) {
		for (final Object listener : BadPackets.checks.listeners) {}
	}

	@EventHandler
	private static void onEntityDamage(final EntityDamageByEntityEvent e) {
		for (final PacketListener listener : BadPackets.checks.listeners) listener.handle(e);
	}
}
