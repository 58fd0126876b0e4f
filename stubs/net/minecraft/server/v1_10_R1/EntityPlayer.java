// Stand-in for CraftBukkit 1.10's NMS EntityPlayer (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.server.v1_10_R1;

import com.mojang.authlib.GameProfile;

public class EntityPlayer {
    public PlayerConnection playerConnection;

    public EntityPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager manager) {
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
    }

    public void setPosition(double x, double y, double z) {
    }

    public void setInvisible(boolean invisible) {
    }

    public void setHealth(float health) {
    }

    public int getId() {
        return 0;
    }
}
