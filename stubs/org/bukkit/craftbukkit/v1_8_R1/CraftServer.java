// Stand-in for CraftBukkit 1.8's CraftServer (compile only; the stand-in server runs v1_8_R3).
package org.bukkit.craftbukkit.v1_8_R1;

import net.minecraft.server.v1_8_R1.MinecraftServer;

public class CraftServer {
    public MinecraftServer getServer() {
        return null;
    }
}
