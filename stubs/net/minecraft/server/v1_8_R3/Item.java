// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.Item (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

/** An item kind, by its numeric id; id 0 (air) is no item. */
public class Item {
    private static final Map<Integer, Item> REGISTRY = new HashMap<Integer, Item>();
    private final int id;

    private Item(int id) {
        this.id = id;
    }

    public static synchronized Item getById(int id) {
        if (id <= 0)
            return null;
        Item item = REGISTRY.get(id);
        if (item == null)
            REGISTRY.put(id, item = new Item(id));
        return item;
    }

    public static int getId(Item item) {
        return item == null ? 0 : item.id;
    }
}
