// Stand-in for Bukkit's org.bukkit.event.EventPriority (the host's API), for running the plug-in outside a server.
package org.bukkit.event;

/** Handlers run from LOWEST to MONITOR; MONITOR only watches the outcome. */
public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
