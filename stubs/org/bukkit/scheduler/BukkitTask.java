// Stand-in for Bukkit's org.bukkit.scheduler.BukkitTask (the host's API), for running the plug-in outside a server.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** A scheduled task: due at a tick, then again every period ticks when repeating (period 0: once). */
public class BukkitTask {
    final int id;
    final Plugin owner;
    final Runnable runnable;
    final long period;
    long due;
    boolean cancelled;

    BukkitTask(int id, Plugin owner, Runnable runnable, long due, long period) {
        this.id = id;
        this.owner = owner;
        this.runnable = runnable;
        this.due = due;
        this.period = period;
    }

    public int getTaskId() { return id; }

    public void cancel() {
        cancelled = true;
    }
}
