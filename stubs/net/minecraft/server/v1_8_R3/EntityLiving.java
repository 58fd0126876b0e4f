// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.EntityLiving (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

public class EntityLiving extends Entity {
    private float health = 20.0F;

    public EntityLiving(WorldServer world) {
        super(world);
    }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, 20.0F)); }
}
