// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.Entity (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

/** A server-side entity: a unique id (shared by every kind of entity), where it is, and whether it shows. */
public class Entity {
    private static int entityCount = 1;
    private final int id = entityCount++;
    public WorldServer world;
    public double locX, locY, locZ;
    public float yaw, pitch;
    public boolean dead;
    private boolean invisible;

    public Entity(WorldServer world) {
        this.world = world;
    }

    public int getId() {
        return id;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void setPosition(double x, double y, double z) {
        locX = x;
        locY = y;
        locZ = z;
    }

    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
}
