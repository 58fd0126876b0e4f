// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.EntityPlayer (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;

/** A player entity; a real player's has a connection, a fake one made by a plug-in has none. */
public class EntityPlayer extends EntityLiving {
    public final MinecraftServer server;
    public final PlayerInteractManager playerInteractManager;
    public final PlayerInventory inventory = new PlayerInventory();
    public PlayerConnection playerConnection;
    public int ping;
    private final GameProfile profile;

    public EntityPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager manager) {
        super(world);
        this.server = server;
        this.profile = profile;
        this.playerInteractManager = manager;
    }

    public GameProfile getProfile() {
        return profile;
    }
}
