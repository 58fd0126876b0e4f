// Stand-in for Bukkit's org.bukkit.OfflinePlayer (the host's API), for running the plug-in outside a server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();

    boolean isOnline();

    boolean isOp();

    void setOp(boolean op);

    /** The online player, or null. */
    Player getPlayer();
}
