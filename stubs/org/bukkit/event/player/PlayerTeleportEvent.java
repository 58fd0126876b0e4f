// Stand-in for Bukkit's org.bukkit.event.player.PlayerTeleportEvent (the host's API), for running the plug-in outside a server.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** A player is teleported (its handlers are not PlayerMoveEvent's: each event class has its own). */
public class PlayerTeleportEvent extends PlayerMoveEvent {
    public enum TeleportCause {
        COMMAND, PLUGIN, UNKNOWN
    }

    private final TeleportCause cause;

    public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) {
        super(player, from, to);
        this.cause = cause;
    }

    public TeleportCause getCause() {
        return cause;
    }
}
