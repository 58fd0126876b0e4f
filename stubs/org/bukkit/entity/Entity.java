// Stand-in for Bukkit's org.bukkit.entity.Entity (the host's API), for running the plug-in outside a server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    int getEntityId();

    UUID getUniqueId();

    /** A copy of where the entity is. */
    Location getLocation();

    World getWorld();

    Vector getVelocity();

    void setVelocity(Vector velocity);

    boolean isOnGround();

    boolean isDead();

    /** Moves the entity; false when refused (for a player, when the PlayerTeleportEvent is cancelled). */
    boolean teleport(Location location);
}
