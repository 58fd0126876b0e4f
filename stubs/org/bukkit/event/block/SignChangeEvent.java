// Stand-in for Bukkit's org.bukkit.event.block.SignChangeEvent (the host's API), for running the plug-in outside a server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** A player sets the text of a sign; the lines may be changed, cancelling leaves the sign as it was. */
public class SignChangeEvent extends Event implements Cancellable {
    /**
     * Unlike Bukkit, no getBlock() or setLine() here.
     */
    private final Block block;
    private final Player player;
    private final String[] lines;
    private boolean cancelled;

    public SignChangeEvent(Block block, Player player, String[] lines) {
        this.block = block;
        this.player = player;
        this.lines = lines;
    }

    public Player getPlayer() { return player; }
    public String[] getLines() { return lines; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { cancelled = cancel; }
}
