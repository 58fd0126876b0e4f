// Stand-in for Bukkit's org.bukkit.event.entity.EntityShootBowEvent (the host's API), for running the plug-in outside a server.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/** An entity shoots its bow drawn with a force from 0 to 1; cancelled, no arrow flies. */
public class EntityShootBowEvent extends Event implements Cancellable {
    private final LivingEntity shooter;
    private final ItemStack bow;
    private final float force;
    private boolean cancelled;

    public EntityShootBowEvent(LivingEntity shooter, ItemStack bow, float force) {
        this.shooter = shooter;
        this.bow = bow;
        this.force = force;
    }

    public LivingEntity getEntity() { return shooter; }
    public float getForce() { return force; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { cancelled = cancel; }
}
