// Stand-in for Bukkit's org.bukkit.event.player.PlayerMoveEvent (the host's API), for running the plug-in outside a server.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** A player moves from one place to another; cancelled, he stays where he was. */
public class PlayerMoveEvent extends PlayerEvent implements Cancellable {
    private final Location from;
    /**
     * Unlike Bukkit, no setFrom or setTo here.
     */
    private Location to;
    private boolean cancelled;

    public PlayerMoveEvent(Player player, Location from, Location to) {
        super(player);
        this.from = from;
        this.to = to;
    }

    public Location getFrom() { return from; }
    public Location getTo() { return to; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { cancelled = cancel; }
}
