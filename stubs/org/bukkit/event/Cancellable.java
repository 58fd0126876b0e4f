// Stand-in for Bukkit's org.bukkit.event.Cancellable (the host's API), for running the plug-in outside a server.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
