// Stand-in for CraftBukkit 1.7.2's CraftWorld (compile only; the stand-in server runs v1_8_R3).
package org.bukkit.craftbukkit.v1_7_R1;

import net.minecraft.server.v1_7_R1.WorldServer;

public class CraftWorld {
    public WorldServer getHandle() {
        return null;
    }
}
