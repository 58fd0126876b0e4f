// Stand-in for Bukkit's org.bukkit.command.CommandSender (the host's API), for running the plug-in outside a server.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);

    boolean isOp();

    void setOp(boolean op);
}
