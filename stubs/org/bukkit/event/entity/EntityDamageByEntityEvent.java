// Stand-in for Bukkit's org.bukkit.event.entity.EntityDamageByEntityEvent (the host's API), for running the plug-in outside a server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** An entity hits another; cancelled, no damage is done. */
public class EntityDamageByEntityEvent extends Event implements Cancellable {
    private final Entity damager, damagee;
    private double damage;
    private boolean cancelled;

    public EntityDamageByEntityEvent(Entity damager, Entity damagee, double damage) {
        this.damager = damager;
        this.damagee = damagee;
        this.damage = damage;
    }

    public Entity getDamager() { return damager; }
    public Entity getEntity() { return damagee; }
    public double getDamage() { return damage; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { cancelled = cancel; }
}
