// Stand-in for CraftBukkit 1.7.5's CraftServer (compile only; the stand-in server runs v1_8_R3).
package org.bukkit.craftbukkit.v1_7_R2;

import net.minecraft.server.v1_7_R2.MinecraftServer;

public class CraftServer {
    public MinecraftServer getServer() {
        return null;
    }
}
