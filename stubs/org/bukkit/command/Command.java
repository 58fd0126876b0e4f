// Stand-in for Bukkit's org.bukkit.command.Command (the host's API), for running the plug-in outside a server.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/** A command a plug-in declares in its plugin.yml; executing it hands over to the plug-in's onCommand. */
public class Command {
    private final String name;
    private final Plugin owner;
    private final String usage, permission, permissionMessage;
    private final List<String> aliases = new ArrayList<String>();

    /** props: the command's plugin.yml entry (description, usage, aliases, permission, permission-message). */
    public Command(String name, Plugin owner, Map<?, ?> props) {
        this.name = name;
        this.owner = owner;
        Map<?, ?> p = props == null ? Collections.emptyMap() : props;
        usage = str(p.get("usage"), "");
        permission = str(p.get("permission"), null);
        permissionMessage = str(p.get("permission-message"), null);
        Object a = p.get("aliases");
        if (a instanceof List)
            for (Object o : (List<?>) a)
                aliases.add(String.valueOf(o));
        else if (a != null)
            aliases.add(a.toString());
    }

    private static String str(Object o, String def) {
        return o == null ? def : o.toString();
    }

    public String getName() { return name; }
    public String getUsage() { return usage; }
    public String getPermission() { return permission; }
    public List<String> getAliases() { return aliases; }

    /** Checks the permission, runs the owner's onCommand, and shows the usage when it returns false. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!owner.isEnabled())
            return false;
        if (permission != null && !permission.isEmpty() && !sender.hasPermission(permission)) {
            sender.sendMessage(permissionMessage != null ? permissionMessage.replace("<permission>", permission)
                    : "\u00a7cYou lack the permission " + permission + " for this command.");
            return true;
        }
        boolean ok = owner.onCommand(sender, this, label, args);
        if (!ok && !usage.isEmpty())
            for (String line : usage.replace("<command>", label).split("\n"))
                sender.sendMessage(line);
        return ok;
    }
}
