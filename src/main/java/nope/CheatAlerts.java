/*
 * Builds alert text about players caught by cheat checks and sends it to staff. A shared static
 * list holds each player's violation record. Kick and ban alerts show ping, chance and value.
 * Attempt and suspicion alerts first add the violation level to the player's record, so that
 * player needs a record registered beforehand. Both send methods deliver only to operators or
 * holders of phoenix.notification, and only while the warn-msg setting is true.
 */
package nope;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public final class CheatAlerts {
   /**
    * Entries are matched to a player by reference, and entries whose player has gone offline are
    * removed only as a side effect of the two lookups.
    */
   private static ArrayList<PlayerViolationList> violationLists = new ArrayList<PlayerViolationList>();

   /**
    * Appends with no duplicate check, so if a player is added twice, lookups return the first
    * entry.
    */
   public static void addViolationList(PlayerViolationList c) {
      violationLists.add(c);
   }

   /**
    * Scans until an entry's player is the same object as p, removing offline players' entries on
    * the way, and returns false once the list runs out.
    */
   private static boolean hasViolationList(Player p) {
      Iterator<PlayerViolationList> iterator = violationLists.iterator();

      PlayerViolationList c;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         c = iterator.next();
         // drop entries of players who have left
         if (!c.player.isOnline()) {
            iterator.remove();
         }
      } while(c.player != p);

      return true;
   }

   /**
    * Uses the same scan as hasViolationList but returns the matching entry, or null when none
    * matches.
    */
   public static PlayerViolationList getViolationList(Player p) {
      Iterator<PlayerViolationList> iterator = violationLists.iterator();

      PlayerViolationList c;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         c = iterator.next();
         // drop entries of players who have left
         if (!c.player.isOnline()) {
            iterator.remove();
         }
      } while(c.player != p);

      return c;
   }

   private static String formatInfo(Violation info) {
      String infomsg = null;
      String chance = "";

      try {
         // Chance values other than 1 to 3 leave the label empty, and -1 leaves the Chance field
         // out of the bracket.
         if (info.chance == 1) {
            chance = "Low";
         } else if (info.chance == 2) {
            chance = "Medium";
         } else if (info.chance == 3) {
            chance = "High";
         }

         if (info.kickType == 0) {
            // The & colour codes become § before the trailing hack word is added, so kickType 1
            // for Bob using Fly with chance 3 gives the prefix plus §aBob §fis §bbanned §ffor
            // using §4Fly §fhack §f[Ping: n, Chance: High].
            infomsg = (Messages.prefix + "&a" + info.player + " &fis &bkicked &ffor using &4" + info.hackName).replaceAll("&", "§") + " §fhack";
         } else if (info.kickType == 1) {
            infomsg = (Messages.prefix + "&a" + info.player + " &fis &bbanned &ffor using &4" + info.hackName).replaceAll("&", "§") + " §fhack";
         } else if (info.kickType == 2) {
            infomsg = (Messages.prefix + "&a" + info.player + " &fis &bip-banned &ffor using &4" + info.hackName).replaceAll("&", "§") + " §fhack";
         } else if (info.kickType == 3) {
            infomsg = (Messages.prefix + "&a" + info.player + " &btried &fto use &4" + info.hackName).replaceAll("&", "§") + " §fhack";
            // The cast throws unless the returned object is a Player, and the catch below turns
            // that into an empty result.
            Player p = (Player)Bukkit.getOfflinePlayer(info.player);
            PlayerViolationList c = getViolationList(p);
            // The level is recorded before formatVl is called, so the VL shown already includes
            // this violation.
            c.record(info.hackName, info.vl);
            infomsg = infomsg + " §f[VL: " + c.formatVl(info.hackName) + ", Ping: " + PingAccess.access.getPing(p);
            if (info.chance != -1) {
               infomsg = infomsg + ", Chance: " + chance;
            }

            if (info.value != null) {
               infomsg = infomsg + ", Value: " + info.value;
            }

            infomsg = infomsg + "]";
         } else if (info.kickType == 4) {
            infomsg = (Messages.prefix + "&a" + info.player + " &fis &bsuspected &ffor using &4" + info.hackName).replaceAll("&", "§") + " §fhack";
            Player p = (Player)Bukkit.getOfflinePlayer(info.player);
            PlayerViolationList c = getViolationList(p);
            c.record(info.hackName, info.vl);
            infomsg = infomsg + " §f[VL: " + c.formatVl(info.hackName) + ", Ping: " + PingAccess.access.getPing(p);
            if (info.chance != -1) {
               infomsg = infomsg + ", Chance: " + chance;
            }

            if (info.value != null) {
               infomsg = infomsg + ", Value: " + info.value;
            }

            infomsg = infomsg + "]";
         }

         // Only kicked, banned and ip-banned messages get here without a Ping field, so they get
         // ping, chance and value but no VL. A kickType outside 0 to 4 leaves infomsg null, and
         // this call then throws.
         if (!infomsg.contains("Ping")) {
            Player p = (Player)Bukkit.getOfflinePlayer(info.player);
            infomsg = infomsg + " §f[Ping: " + PingAccess.access.getPing(p);
            if (info.chance != -1) {
               infomsg = infomsg + ", Chance: " + chance;
            }

            if (info.value != null) {
               infomsg = infomsg + ", Value: " + info.value;
            }

            infomsg = infomsg + "]";
         }
      } catch (Exception e) {
         // Any failure, such as a null violation list, yields an empty string, and sendInfo treats
         // that as nothing to send.
         return "";
      }

      return infomsg;
   }

   /**
    * The warn-msg flag is read again for each eligible player. Unlike sendInfo, the prefix is
    * added here.
    */
   public static void sendToStaff(String message) {
      Iterator<? extends Player> iterator = Bukkit.getOnlinePlayers().iterator();

      while(true) {
         Player p;
         FileConfiguration config;
         do {
            do {
               if (!iterator.hasNext()) {
                  return;
               }

               p = iterator.next();
            } while(!p.isOp() && !p.hasPermission("phoenix.notification"));

            config = Main.getPlugin().getConfig();
         } while(!config.getBoolean("warn-msg"));

         p.sendMessage(Messages.prefix + "§f" + message);
      }
   }

   /**
    * Formats the alert once, then sends it to the same recipients as sendToStaff, because the
    * formatted text already carries the prefix.
    */
   public static void sendInfo(Violation info) {
      String infomsg;
      if (!(infomsg = formatInfo(info)).equalsIgnoreCase("")) {
         Iterator<? extends Player> iterator = Bukkit.getOnlinePlayers().iterator();

         while(true) {
            Player p;
            FileConfiguration config;
            do {
               do {
                  if (!iterator.hasNext()) {
                     return;
                  }

                  p = iterator.next();
               } while(!p.isOp() && !p.hasPermission("phoenix.notification"));

               config = Main.getPlugin().getConfig();
            } while(!config.getBoolean("warn-msg"));

            p.sendMessage(infomsg);
         }
      }

   }
}
