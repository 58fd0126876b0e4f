// Stand-in for Bukkit's org.bukkit.scheduler.BukkitScheduler (the host's API), for running the plug-in outside a server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

/**
 * Runs tasks on the main thread as the server ticks: the server calls heartbeat() once a tick. A task
 * given a delay of d ticks runs at the d-th heartbeat from now (runTask: at the next one).
 */
public class BukkitScheduler {
    private final Logger logger;
    private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
    private long currentTick;
    private int nextId = 1;

    public BukkitScheduler(Logger logger) {
        this.logger = logger;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 0, 0);
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0);
    }

    /** Returns the task's id. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period)).getTaskId();
    }

    private BukkitTask schedule(Plugin plugin, Runnable task, long delay, long period) {
        if (plugin == null || task == null)
            throw new IllegalArgumentException("Plugin and task cannot be null");
        if (!plugin.isEnabled())
            throw new IllegalStateException("Plugin " + plugin.getName() + " schedules a task while not enabled");
        BukkitTask t = new BukkitTask(nextId++, plugin, task, currentTick + Math.max(1, delay), period);
        tasks.add(t);
        return t;
    }

    /** One server tick: runs the tasks now due, in order of due tick then of scheduling. */
    public void heartbeat() {
        currentTick++;
        List<BukkitTask> due = new ArrayList<BukkitTask>();
        for (Iterator<BukkitTask> it = tasks.iterator(); it.hasNext();) {
            BukkitTask t = it.next();
            if (t.cancelled)
                it.remove();
            else if (t.due <= currentTick)
                due.add(t);
        }
        due.sort((a, b) -> a.due != b.due ? Long.compare(a.due, b.due) : a.id - b.id);
        for (BukkitTask t : due) {
            if (t.cancelled || !t.owner.isEnabled()) {
                tasks.remove(t);
                continue;
            }
            try {
                t.runnable.run();
            } catch (Throwable e) {
                logger.log(Level.SEVERE, "Task #" + t.id + " of " + t.owner.getName() + " failed", e);
            }
            if (t.period > 0)
                t.due += t.period;
            else
                tasks.remove(t);
        }
    }
}
