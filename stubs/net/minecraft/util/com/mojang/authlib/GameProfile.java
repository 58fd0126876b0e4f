// Stand-in for the authlib GameProfile that CraftBukkit 1.7 bundles under net.minecraft.util (compile only; the stand-in server runs v1_8_R3).
package net.minecraft.util.com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    public GameProfile(UUID id, String name) {
    }
}
