// Stand-in for Bukkit's org.bukkit.event.player.PlayerJoinEvent (the host's API), for running the plug-in outside a server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** A player has joined; a join message left non-empty is sent to everyone. */
public class PlayerJoinEvent extends PlayerEvent {
    private String joinMessage;

    public PlayerJoinEvent(Player player, String joinMessage) {
        super(player);
        this.joinMessage = joinMessage;
    }

    public String getJoinMessage() { return joinMessage; }
    public void setJoinMessage(String joinMessage) { this.joinMessage = joinMessage; }
}
