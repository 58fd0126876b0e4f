// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.MinecraftServer (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Server;

/** The game server under CraftBukkit's; server is the Bukkit server over it. */
public class MinecraftServer {
    public final Server server;

    public MinecraftServer(Server server) {
        this.server = server;
    }
}
