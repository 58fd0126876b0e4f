// Stand-in for Bukkit's org.bukkit.command.Command (the host's API), for running the plug-in outside a server.
package org.bukkit.command;

import java.util.Map;

import org.bukkit.plugin.Plugin;

/** A command a plug-in declares in its plugin.yml; executing it hands over to the plug-in's onCommand. */
public class Command {
    private final String name;
    private final Plugin owner;
    private final String usage;

    /** props: the command's plugin.yml entry (its usage is shown when onCommand gives false). */
    public Command(String name, Plugin owner, Map<?, ?> props) {
        this.name = name;
        this.owner = owner;
        usage = props == null || props.get("usage") == null ? "" : props.get("usage").toString();
    }

    public String getName() { return name; }

    /** Runs the owner's onCommand, and shows the usage when it returns false. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!owner.isEnabled())
            return false;
        boolean ok = owner.onCommand(sender, this, label, args);
        if (!ok && !usage.isEmpty())
            for (String line : usage.replace("<command>", label).split("\n"))
                sender.sendMessage(line);
        return ok;
    }
}
