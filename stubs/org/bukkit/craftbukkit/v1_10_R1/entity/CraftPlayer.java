// Stand-in for CraftBukkit 1.10's CraftPlayer (compile only; the stand-in server runs v1_8_R3).
package org.bukkit.craftbukkit.v1_10_R1.entity;

import net.minecraft.server.v1_10_R1.EntityPlayer;

public class CraftPlayer {
    public EntityPlayer getHandle() {
        return null;
    }
}
