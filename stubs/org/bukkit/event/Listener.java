// Stand-in for Bukkit's org.bukkit.event.Listener (the host's API), for running the plug-in outside a server.
package org.bukkit.event;

/** Marks a class whose @EventHandler methods get events once registered. */
public interface Listener {
}
