// Stand-in for Bukkit's org.bukkit.command.ConsoleCommandSender (the host's API), for running the plug-in outside a server.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
