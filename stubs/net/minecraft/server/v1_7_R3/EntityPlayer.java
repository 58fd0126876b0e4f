// Stand-in for CraftBukkit 1.7.8's NMS EntityPlayer (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_7_R3;

import net.minecraft.util.com.mojang.authlib.GameProfile;

public class EntityPlayer {
    public PlayerConnection playerConnection;
    public PlayerInventory inventory;

    public EntityPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager manager) {
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
    }

    public void setInvisible(boolean invisible) {
    }

    /**
     * This always returns false here, even after setInvisible; the server's real entity reports
     * the invisibility flag it was given.
     */
    public boolean isInvisible() {
        return false;
    }

    public void setHealth(float health) {
    }

    public int getId() {
        return 0;
    }
}
