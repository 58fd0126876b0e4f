// Stand-in for Bukkit's org.bukkit.Server (the host's API), for running the plug-in outside a server.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    Logger getLogger();

    PluginManager getPluginManager();

    Messenger getMessenger();

    BukkitScheduler getScheduler();

    Collection<? extends Player> getOnlinePlayers();

    List<World> getWorlds();

    /** Sends the message to every online player and the console; returns how many players got it. */
    int broadcastMessage(String message);

    /** Runs a command line (without the leading '/'); false when no command has that name. */
    boolean dispatchCommand(CommandSender sender, String commandLine);

    ConsoleCommandSender getConsoleSender();

    /** The online player of that name (the same object), else an offline record. */
    OfflinePlayer getOfflinePlayer(String name);
}
