/*
 * Fake player shown to a single viewer on this server build. spawn copies the NpcInfo player's
 * name, UUID, health and held item type into a fresh server-side player at the info's location and
 * sends an ADD_PLAYER info packet and then a spawn packet. setLocation and kill send teleport and
 * destroy packets to that viewer, and update kills and respawns when the visibility flag differs.
 * The entity and player fields stay null until spawn, so it must precede every other call.
 */
package nope;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.server.v1_9_R2.EntityPlayer;
import net.minecraft.server.v1_9_R2.Item;
import net.minecraft.server.v1_9_R2.ItemStack;
import net.minecraft.server.v1_9_R2.MinecraftServer;
import net.minecraft.server.v1_9_R2.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_9_R2.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_9_R2.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_9_R2.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_9_R2.PlayerConnection;
import net.minecraft.server.v1_9_R2.PlayerInteractManager;
import net.minecraft.server.v1_9_R2.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R2.CraftServer;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public final class Nms19R2 implements FakePlayer {

    /**
     * Replaced on every spawn and not added to the world by this class.
     */
    private EntityPlayer entity;

    /**
     * Connection target for every packet; this is the viewer, not the imitated player.
     */
    private Player player;

    private int entityId;

    private UUID uuid;

    private String name;

    private boolean invisible;
    /**
     * Last spawn input; update reuses its location and, when passed null, its source player.
     */
    private NpcInfo info;

    @Override
    public final void spawn(Player p, NpcInfo info) {
        this.info = info;
        this.player = p;
        this.name = info.getPlayer().getName();
        this.invisible = info.isInvisible();
        this.uuid = info.getPlayer().getUniqueId();
        MinecraftServer server = ((CraftServer) Bukkit.getServer()).getServer();
        // Always the first loaded world, whatever world the NpcInfo location names.
        WorldServer world = ((CraftWorld) Bukkit.getServer().getWorlds().get(0)).getHandle();
        EntityPlayer npc;
        npc = new EntityPlayer(server, world,
                new GameProfile(uuid, info.getPlayer().getName()),
                new PlayerInteractManager(world));
        npc.setLocation(info.getLocation().getX(), info.getLocation().getY(), info.getLocation().getZ(),
                info.getLocation().getYaw(), info.getLocation().getPitch());
        npc.setInvisible(info.isInvisible());
        // Narrowed from Bukkit's double health to the entity's float.
        npc.setHealth((float) info.getPlayer().getHealth());
        // Only a visible entity gets an item, and only the held item's numeric type id is carried
        // into the first slot.
        if (!npc.isInvisible())
            npc.inventory.items[0] = new ItemStack(Item.getById(info.getPlayer().getItemInHand().getTypeId()));
        entity = npc;
        this.invisible = info.isInvisible();
        // Stored fresh on every spawn, so the id changes once update respawns the entity.
        this.entityId = npc.getId();

        // The NPC is shown only to the viewing player.
        ((CraftPlayer) p).getHandle().playerConnection
                .sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER,
                        new EntityPlayer[]{npc}));
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
    }

    @Override
    public final void update(boolean invisible, Player player) {
        // Respawns the NPC when its visibility changes.
        if (!(this.invisible == invisible)) {
            // Example: invisible false and update(true, null) destroys the entity and spawns an
            // invisible copy of the same source; update(false, p) sends nothing.
            kill();
            NpcInfo newInfo;
            // A non-null argument becomes the player the respawn copies; this.player stays the
            // viewer.
            if (player != null)
                newInfo = new NpcInfo(player, this.info.getLocation(), invisible);
            else
                newInfo = new NpcInfo(this.info.getPlayer(), this.info.getLocation(), invisible);
            // Respawns at the NpcInfo location, which setLocation never changes.
            spawn(this.player, newInfo);
        }
    }

    @Override
    public final void setLocation(Location loc) {
        // The entity is updated first since the teleport packet reads its position and angles.
        entity.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
        PacketPlayOutEntityTeleport entityTP = new PacketPlayOutEntityTeleport(this.entity);
        PlayerConnection playerConnection;
        (playerConnection = ((CraftPlayer) this.player).getHandle().playerConnection).sendPacket(entityTP);
    }

    @Override
    public final void kill() {
        // Only the viewer's copy is destroyed; no player-info removal is sent and the server-side
        // entity is left unchanged.
        PacketPlayOutEntityDestroy entityDestroy = new PacketPlayOutEntityDestroy(new int[]{this.entity.getId()});
        PlayerConnection playerConnection;
        (playerConnection = ((CraftPlayer) this.player).getHandle().playerConnection).sendPacket(entityDestroy);
    }

    @Override
    public final Player getPlayer() {
        return this.player;
    }

    @Override
    public final boolean isInvisible() {
        return this.invisible;
    }

    @Override
    public final int getEntityId() {
        // Differs after each respawn, because spawn stores the new entity's id.
        return entityId;
    }

    @Override
    public final UUID getUUID() {
        return this.uuid;
    }

    @Override
    public final String getName() {
        return name;
    }
}
