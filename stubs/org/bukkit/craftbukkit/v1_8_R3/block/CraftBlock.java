// Stand-in for CraftBukkit 1.8's org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock (the host server's Bukkit side), for running the plug-in outside a server.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

/** The block at a place of a world (reads and writes the world). */
public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override public Material getType() { return world.getTypeAt(x, y, z); }
    @Override public void setType(Material type) { world.setTypeAt(x, y, z, type); }
    @Override public int getX() { return x; }
    @Override public int getY() { return y; }
    @Override public int getZ() { return z; }
    @Override public CraftWorld getWorld() { return world; }
    @Override public Location getLocation() { return new Location(world, x, y, z); }

    /** The sign's text, or null when no text was written here. */
    public String[] getSignLines() { return world.getSignLines(x, y, z); }
}
