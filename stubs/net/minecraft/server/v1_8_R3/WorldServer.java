// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.WorldServer (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

/** A world of the server; getWorld() is its Bukkit side. */
public class WorldServer {
    public final MinecraftServer server;
    private final CraftWorld world;

    public WorldServer(MinecraftServer server, String name) {
        this.server = server;
        this.world = new CraftWorld(this, name);
    }

    public CraftWorld getWorld() {
        return world;
    }
}
