// Stand-in for Bukkit's org.bukkit.Material (the host's API), for running the plug-in outside a server.
package org.bukkit;

/** The materials the plug-in and its tests use, with their legacy numeric ids. */
public enum Material {
    AIR(0), STONE(1), WATER(8), STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11), SIGN_POST(63),
    BOW(261), BOAT(333);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    @Deprecated
    public int getId() {
        return id;
    }

}
