// Stand-in for Bukkit's org.bukkit.event.player.PlayerQuitEvent (the host's API), for running the plug-in outside a server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** A player leaves; a quit message left non-empty is sent to those still online. */
public class PlayerQuitEvent extends PlayerEvent {
    private String quitMessage;

    public PlayerQuitEvent(Player player, String quitMessage) {
        super(player);
        this.quitMessage = quitMessage;
    }

    public String getQuitMessage() { return quitMessage; }
    public void setQuitMessage(String quitMessage) { this.quitMessage = quitMessage; }
}
