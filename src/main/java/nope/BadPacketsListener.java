/*
 * Enforces a client-brand check and forwards server events to every registered check. At async
 * pre-login a name is put on a blocked list, and chat and commands from blocked names are
 * cancelled. A brand plugin message records the name and lifts the block. If the name is still
 * blocked once the configured delay ends, a violation is raised and any matching online player
 * with no recorded brand is kicked. The static handlers pass each event to the brand logic where
 * it applies, then to each entry of Main.checks in turn.
 */
package nope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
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
import org.bukkit.plugin.messaging.PluginMessageListener;

public final class BadPacketsListener
  implements PluginMessageListener, Listener
{
  /**
   * Names that have sent a brand message; this list and blockedNames are synchronized lists
   * because async chat and pre-login handlers touch them off the main thread.
   */
  public List<String> brandNames = Collections.synchronizedList(new ArrayList<String>());
  /**
   * Names between pre-login and either their brand message or the end of the delay; while a name
   * is here its chat and commands are cancelled.
   */
  public List<String> blockedNames = Collections.synchronizedList(new ArrayList<String>());
  public HashMap<Player, PacketWindow> packetWindows = new HashMap<Player, PacketWindow>();
  
  // Movement packets a player sent in the current window, and when it began
  class PacketWindow
  {
    int count;
    long time;
  }
  
  public final void onPluginMessageReceived(String channel, Player player, byte[] message)
  {
    if (!CheckType.BAD_PACKETS.isEnabled()) {
      return;
    }
    // The channel match ignores case; the contains test keeps a name from being added twice.
    if (channel.equalsIgnoreCase("MC|Brand"))
    {
      if (!this.brandNames.contains(player.getName())) {
        this.brandNames.add(player.getName());
      }
      if (this.blockedNames.contains(player.getName())) {
        this.blockedNames.remove(player.getName());
      }
    }
  }
  
  public final void onAsyncChat(AsyncPlayerChatEvent e)
  {
    if (!CheckType.BAD_PACKETS.isEnabled()) {
      return;
    }
    Player p = e.getPlayer();
    if (this.blockedNames.contains(p.getName())) {
      e.setCancelled(true);
    }
  }
  
  public final void onCommandPreprocess(PlayerCommandPreprocessEvent e)
  {
    if (!CheckType.BAD_PACKETS.isEnabled()) {
      return;
    }
    Player p = e.getPlayer();
    if (this.blockedNames.contains(p.getName())) {
      e.setCancelled(true);
    }
  }
  
  /**
   * A name already blocked schedules no second timer, so a repeated login within the delay shares
   * the first timer.
   */
  public final void onAsyncPreLogin(AsyncPlayerPreLoginEvent e)
  {
    if (!CheckType.BAD_PACKETS.isEnabled()) {
      return;
    }
    String p = e.getName();
    if (!this.blockedNames.contains(p))
    {
      this.blockedNames.add(p);
      // A player still blocked after the delay never sent a client brand
      Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable()
      {
        public final void run()
        {
          if (BadPacketsListener.this.blockedNames.contains(p))
          {
            BadPacketsListener.this.blockedNames.remove(p);
            // Clearing the block first means a later login by this name can start a fresh timer.
            PlayerState.runActions(new Violation(CheckType.BAD_PACKETS, p, -1, null, -1.0F, 0));
            // One next-tick task per online player; the name test ignores case, unlike the list
            // lookups, and a brand recorded in the meantime spares the player.
            for (Player pl : Bukkit.getOnlinePlayers()) {
              Bukkit.getScheduler().runTask(Main.getPlugin(), new Runnable()
              {
                public final void run()
                {
                  if ((pl.getName().equalsIgnoreCase(p)) && 
                    (!BadPacketsListener.this.brandNames.contains(pl.getName())) && 
                    (pl.isOnline())) {
                    pl.kickPlayer((Messages.prefix + "&c" + CheckType.BAD_PACKETS.name + " &bdetected !").replace("&", "§"));
                  }
                }
              });
            }
          }
        }
      }, Main.getPlugin().getConfig().getLong("badpackets.values.mcbrand-check.delay"));
    }
  }


	/**
	 * Each static handler passes its event to the checks in list order; any change one check makes
	 * to the event is seen by the checks after it.
	 */
	@EventHandler
	private static void onPlayerMove(final PlayerMoveEvent e) {
		for (final Check listener : Main.checks) listener.handle(e);
	}

	/**
	 * HIGHEST runs this after lower-priority handlers; the name is blocked before the checks see
	 * the event.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	private static void onAsyncPlayerPreLogin(final AsyncPlayerPreLoginEvent event) {
		Main.badPackets.onAsyncPreLogin(event);
		for (final Check listener : Main.checks) listener.handle(event);
	}

	@EventHandler
	private static void onPlayerJoin(final PlayerJoinEvent e) {
		// The player's violation list is registered before the checks run, so they can record
		// against it from the join onward.
		CheatAlerts.addViolationList(new PlayerViolationList(e.getPlayer()));
		for (final Check listener : Main.checks) listener.handle(e);
	}

	@EventHandler
	private static void onPlayerQuit(final PlayerQuitEvent e) {
		for (final Check listener : Main.checks) listener.handle(e);
	}

	@EventHandler
	private static void onPlayerTeleport(final PlayerTeleportEvent e) {
		for (final Check listener : Main.checks) listener.handle(e);
	}

	@EventHandler
	private static void onSignChange(final SignChangeEvent e) {
		for (final Check listener : Main.checks) listener.handle(e);
	}

	@EventHandler
	private static void onPlayerKick(final PlayerKickEvent e) {
		for (final Check listener : Main.checks) listener.handle(e);
	}

	@EventHandler
	private static void onPlayerCommandPreprocess(final PlayerCommandPreprocessEvent event) {
		// Commands from blocked names are cancelled first, so the checks get an event that is
		// already cancelled.
		Main.badPackets.onCommandPreprocess(event);
		for (final Check listener : Main.checks) listener.handle(event);
	}

	@EventHandler
	private static void onPlayerDeath(final PlayerDeathEvent e) {
		for (final Check listener : Main.checks) listener.handle(e);
	}

	@EventHandler
	private static void onAsyncPlayerChat(final AsyncPlayerChatEvent event) {
		// As with commands, blocked chat reaches the checks already cancelled.
		Main.badPackets.onAsyncChat(event);
		for (final Check listener : Main.checks) listener.handle(event);
	}

	@EventHandler
	private static void onPlayerInteract(final PlayerInteractEvent e) {
		for (final Check listener : Main.checks) listener.handle(e);
	}

	@EventHandler
	private static void onShootBow(final EntityShootBowEvent e) {
		for (final Check listener : Main.checks) listener.handle(e);
	}

	@EventHandler
	private static void onEntityDamage(final EntityDamageByEntityEvent e) {
		for (final Check listener : Main.checks) listener.handle(e);
	}
}
