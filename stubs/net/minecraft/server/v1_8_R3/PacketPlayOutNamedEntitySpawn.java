// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

import java.util.UUID;

/** Shows a player entity to the client: its id, profile id, place, look, held item id, invisibility. */
public class PacketPlayOutNamedEntitySpawn implements Packet {
    public final int entityId;
    public final UUID uuid;
    public final double x, y, z;
    public final float yaw, pitch;
    public final int itemId;
    public final boolean invisible;

    public PacketPlayOutNamedEntitySpawn(EntityPlayer e) {
        entityId = e.getId();
        uuid = e.getProfile().getId();
        x = e.locX;
        y = e.locY;
        z = e.locZ;
        yaw = e.yaw;
        pitch = e.pitch;
        ItemStack held = e.inventory.items[0];
        itemId = held == null ? 0 : Item.getId(held.getItem());
        invisible = e.isInvisible();
    }
}
