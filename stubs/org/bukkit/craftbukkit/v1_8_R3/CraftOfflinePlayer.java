// Stand-in for CraftBukkit 1.8's org.bukkit.craftbukkit.v1_8_R3.CraftOfflinePlayer (the host server's Bukkit side), for running the plug-in outside a server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/** A player known by name who is not online. */
public class CraftOfflinePlayer implements OfflinePlayer {
    private final CraftServer server;
    private final String name;

    CraftOfflinePlayer(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override public String getName() { return name; }
    @Override public UUID getUniqueId() { return CraftServer.offlineUUID(name); }
    @Override public boolean isOnline() { return getPlayer() != null; }
    @Override public Player getPlayer() { return server.getPlayerExact(name); }
    @Override public boolean isOp() { return server.isOp(name); }
    @Override public void setOp(boolean op) { server.setOp(name, op); }
}
