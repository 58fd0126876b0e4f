// Stand-in for CraftBukkit 1.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity (the host server's Bukkit side), for running the plug-in outside a server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityLiving;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.LivingEntity;
import org.bukkit.util.Vector;

/** A living entity (a mob, or the base of a player); its id, place and health are those of its server entity. */
public class CraftLivingEntity implements LivingEntity {
    protected final CraftServer server;
    protected final EntityLiving entity;
    private final UUID uuid;
    private Vector velocity = new Vector();
    private boolean onGround = true;

    public CraftLivingEntity(CraftServer server, EntityLiving entity, UUID uuid) {
        this.server = server;
        this.entity = entity;
        this.uuid = uuid;
    }

    public EntityLiving getHandle() { return entity; }
    @Override public int getEntityId() { return entity.getId(); }
    @Override public UUID getUniqueId() { return uuid; }
    @Override public CraftWorld getWorld() { return entity.world.getWorld(); }
    @Override public Vector getVelocity() { return velocity.clone(); }
    @Override public void setVelocity(Vector velocity) { this.velocity = velocity.clone(); }
    @Override public boolean isOnGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    @Override public boolean isDead() { return entity.dead; }
    /** Marks it dead or alive, without any event. */
    public void setDead(boolean dead) { entity.dead = dead; }
    /**
     * Always 1.62 here; the server gives each kind of entity its own head height.
     */
    @Override public double getEyeHeight() { return 1.62; }
    @Override public double getHealth() { return entity.getHealth(); }
    /**
     * Always 20 here; the server reads the entity's max-health attribute.
     */
    @Override public double getMaxHealth() { return 20.0; }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch);
    }

    /** Puts the entity there, in that place's world, without any event (for setting up a test). */
    public void setLocation(Location l) {
        entity.world = ((CraftWorld) l.getWorld()).getHandle();
        entity.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
    }

    /** Turns the entity's head, without any event. */
    public void setRotation(float yaw, float pitch) {
        entity.yaw = yaw;
        entity.pitch = pitch;
    }

    @Override
    public boolean teleport(Location location) {
        if (isDead())
            return false;
        setLocation(location);
        return true;
    }

    @Override
    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth())
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth() + ", not " + health);
        entity.setHealth((float) health);
        if (health == 0)
            die();
    }

    /** Takes damage; at no health left it dies. */
    public void damage(double amount) {
        setHealth(Math.max(0, getHealth() - amount));
    }

    /** Dies now. */
    public void die() {
        entity.setHealth(0);
        entity.dead = true;
    }
}
