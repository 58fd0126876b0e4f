// Stand-in for Bukkit's org.bukkit.World (the host's API), for running the plug-in outside a server.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);

    Location getSpawnLocation();
}
