// Stand-in for CraftBukkit 1.8's org.bukkit.craftbukkit.v1_8_R3.CraftWorld (the host server's Bukkit side), for running the plug-in outside a server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;

/** A flat world: stone below y 64, air above, except the blocks set; signs keep their text. */
public class CraftWorld implements World {
    private final WorldServer handle;
    private final String name;
    private final Map<String, Material> blocks = new HashMap<String, Material>();
    private final Map<String, String[]> signs = new HashMap<String, String[]>();

    public CraftWorld(WorldServer handle, String name) {
        this.handle = handle;
        this.name = name;
    }

    public WorldServer getHandle() { return handle; }
    @Override public String getName() { return name; }
    @Override public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }
    @Override public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }

    private static String key(int x, int y, int z) {
        return x + "," + y + "," + z;
    }

    public Material getTypeAt(int x, int y, int z) {
        Material m = blocks.get(key(x, y, z));
        return m != null ? m : y < 64 ? Material.STONE : Material.AIR;
    }

    public void setTypeAt(int x, int y, int z, Material type) {
        blocks.put(key(x, y, z), type);
        if (type != Material.SIGN_POST)
            signs.remove(key(x, y, z));
    }

    /** The text of the sign there (4 lines), or null. */
    public String[] getSignLines(int x, int y, int z) {
        String[] lines = signs.get(key(x, y, z));
        return lines == null ? null : lines.clone();
    }

    public void setSignLines(int x, int y, int z, String[] lines) {
        signs.put(key(x, y, z), lines.clone());
    }
}
