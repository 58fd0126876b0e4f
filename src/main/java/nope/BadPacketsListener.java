package nope;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.messaging.PluginMessageListener;

public final class BadPacketsListener
  implements PluginMessageListener
{
  public ArrayList<String> brandNames = new ArrayList();
  public ArrayList<String> blockedNames = new ArrayList();
  
  public final void onPluginMessageReceived(String channel, Player player, byte[] message)
  {
    if (!CheckType.BAD_PACKETS.isEnabled()) {
      return;
    }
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
      Bukkit.getScheduler().runTaskLater(Core.getPlugin(), new Runnable()
      {
        public final void run()
        {
          if (BadPacketsListener.this.blockedNames.contains(p))
          {
            BadPacketsListener.this.blockedNames.remove(p);
            ViolationManager.report(new Violation(CheckType.BAD_PACKETS, p, -1, null, -1.0F, 0));
            CheckType check = CheckType.BAD_PACKETS; final String playerName = p;
            for (Player pl : Bukkit.getOnlinePlayers()) {
              Bukkit.getScheduler().runTask(Core.getPlugin(), new Runnable()
              {
                public final void run()
                {
                  if ((pl.getName().equalsIgnoreCase(playerName)) && 
                    (PlayerTracker.instance.getState(pl) == 0) && 
                    (pl.isOnline())) {
                    pl.kickPlayer(new StringBuilder(String.valueOf(Messages.prefix)).append("&c").append(check.name).append(" &bdetected !").toString().replace("&", "§"));
                  }
                }
              });
            }
          }
        }
      }, Long.valueOf(Core.getSettings().getLong("badpackets.values.mcbrand-check.delay")));
    }
  }
}
