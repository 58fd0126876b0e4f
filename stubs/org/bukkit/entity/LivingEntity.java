// Stand-in for Bukkit's org.bukkit.entity.LivingEntity (the host's API), for running the plug-in outside a server.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
    double getEyeHeight();

    double getHealth();

    /** 0 to getMaxHealth(); 0 kills. */
    void setHealth(double health);

    double getMaxHealth();
}
