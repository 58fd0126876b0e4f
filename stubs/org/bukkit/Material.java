// Stand-in for Bukkit's org.bukkit.Material (the host's API), for running the plug-in outside a server.
package org.bukkit;

/** The materials the plug-in and its tests use, with their legacy numeric ids. */
public enum Material {
    AIR(0), STONE(1), WATER(8), STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11), SIGN_POST(63),
    BOW(261), BOAT(333),
    // ids 444-448 are the wooden boats added by Minecraft 1.9 (named as in Bukkit 1.9)
    BOAT_SPRUCE(444), BOAT_BIRCH(445), BOAT_JUNGLE(446), BOAT_ACACIA(447), BOAT_DARK_OAK(448);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    @Deprecated
    public int getId() {
        return id;
    }

}
