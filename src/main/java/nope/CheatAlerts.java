package nope;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public final class CheatAlerts {
   private static ArrayList<Check> checks = new ArrayList();

   public static void addCheck(Check c) {
      checks.add(c);
   }

   private static boolean hasCheck(Player p) {
      Iterator iterator = checks.iterator();

      Check c;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         c = (Check)iterator.next();
         // drop entries of players who have left
         if (!c.player.isOnline()) {
            iterator.remove();
         }
      } while(c.player != p);

      return true;
   }

   public static Check getCheck(Player p) {
      Iterator iterator = checks.iterator();

      Check c;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         c = (Check)iterator.next();
         // drop entries of players who have left
         if (!c.player.isOnline()) {
            iterator.remove();
         }
      } while(c.player != p);

      return c;
   }

   private static String formatInfo(CheatInfo info) {
      String infomsg = null;
      String chance = "";

      try {
         if (info.chanceLevel == 1) {
            chance = "Low";
         } else if (info.chanceLevel == 2) {
            chance = "Medium";
         } else if (info.chanceLevel == 3) {
            chance = "High";
         }

         if (info.type == 0) {
            infomsg = (Messages.prefix + "&a" + info.playerName + " &fis &bkicked &ffor using &4" + info.cheat).replaceAll("&", "§") + " §fhack";
         } else if (info.type == 1) {
            infomsg = (Messages.prefix + "&a" + info.playerName + " &fis &bbanned &ffor using &4" + info.cheat).replaceAll("&", "§") + " §fhack";
         } else if (info.type == 2) {
            infomsg = (Messages.prefix + "&a" + info.playerName + " &fis &bip-banned &ffor using &4" + info.cheat).replaceAll("&", "§") + " §fhack";
         } else if (info.type == 3) {
            infomsg = (Messages.prefix + "&a" + info.playerName + " &btried &fto use &4" + info.cheat).replaceAll("&", "§") + " §fhack";
            Player p = (Player)Bukkit.getOfflinePlayer(info.playerName);
            Check c = getCheck(p);
            c.record(info.cheat, info.count);
            infomsg = infomsg + " §f[VL: " + c.formatVl(info.vlLevel) + ", Ping: " + PingAccess.access.getPing(p);
            if (info.chanceLevel != -1) {
               infomsg = infomsg + ", Chance: " + chance;
            }

            if (info.value != null) {
               infomsg = infomsg + ", Value: " + String.valueOf(info.value);
            }

            infomsg = infomsg + "]";
         } else if (info.type == 4) {
            infomsg = (Messages.prefix + "&a" + info.playerName + " &fis &bsuspected &ffor using &4" + info.cheat).replaceAll("&", "§") + " §fhack";
            Player p = (Player)Bukkit.getOfflinePlayer(info.playerName);
            Check c = getCheck(p);
            c.record(info.cheat, info.count);
            infomsg = infomsg + " §f[VL: " + c.formatVl(info.vlLevel) + ", Ping: " + PingAccess.access.getPing(p);
            if (info.chanceLevel != -1) {
               infomsg = infomsg + ", Chance: " + chance;
            }

            if (info.value != null) {
               infomsg = infomsg + ", Value: " + String.valueOf(info.value);
            }

            infomsg = infomsg + "]";
         }

         if (!infomsg.contains("Ping")) {
            Player p = (Player)Bukkit.getOfflinePlayer(info.playerName);
            infomsg = infomsg + " §f[Ping: " + PingAccess.access.getPing(p);
            if (info.chanceLevel != -1) {
               infomsg = infomsg + ", Chance: " + chance;
            }

            if (info.value != null) {
               infomsg = infomsg + ", Value: " + String.valueOf(info.value);
            }

            infomsg = infomsg + "]";
         }
      } catch (Exception e) {
         return "";
      }

      return infomsg;
   }

   public static void sendToStaff(String message) {
      Iterator iterator = Bukkit.getOnlinePlayers().iterator();

      while(true) {
         Player p;
         FileConfiguration config;
         do {
            do {
               if (!iterator.hasNext()) {
                  return;
               }

               p = (Player)iterator.next();
            } while(!p.isOp() && !p.hasPermission("phoenix.notification"));

            config = PhoenixPlugin.getPlugin().getConfig();
         } while(!config.getBoolean("warn-msg"));

         p.sendMessage(Messages.prefix + "§f" + message);
      }
   }

   public static void sendInfo(CheatInfo info) {
      String infomsg;
      if (!(infomsg = formatInfo(info)).equalsIgnoreCase("")) {
         Iterator iterator = Bukkit.getOnlinePlayers().iterator();

         while(true) {
            Player p;
            FileConfiguration config;
            do {
               do {
                  if (!iterator.hasNext()) {
                     return;
                  }

                  p = (Player)iterator.next();
               } while(!p.isOp() && !p.hasPermission("phoenix.notification"));

               config = PhoenixPlugin.getPlugin().getConfig();
            } while(!config.getBoolean("warn-msg"));

            p.sendMessage(infomsg);
         }
      }

   }
}
