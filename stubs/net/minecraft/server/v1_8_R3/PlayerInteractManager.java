// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.PlayerInteractManager (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

/** How a player acts on the world he is in. */
public class PlayerInteractManager {
    public final WorldServer world;

    public PlayerInteractManager(WorldServer world) {
        this.world = world;
    }
}
