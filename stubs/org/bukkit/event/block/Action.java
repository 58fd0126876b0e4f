// Stand-in for Bukkit's org.bukkit.event.block.Action (the host's API), for running the plug-in outside a server.
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, RIGHT_CLICK_AIR, PHYSICAL
}
