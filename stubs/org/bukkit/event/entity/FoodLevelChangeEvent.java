// Stand-in for Bukkit's org.bukkit.event.entity.FoodLevelChangeEvent (the host's API), for running the plug-in outside a server.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

/** The plug-in only names this event in a handler; the stand-in server never fires it. */
public class FoodLevelChangeEvent extends Event {
}
