/*
 * Per-viewer fake player for this server build. spawn copies the name, UUID, health and held item
 * type of the NpcInfo's player into a new server-side player at the given location and sends the
 * viewer one named-entity spawn packet, with no player-info packet. setLocation and kill send
 * teleport and destroy packets to that same viewer, and update goes through kill and then spawn
 * when the visibility flag differs. spawn has to come first, since the entity and viewer fields
 * are null until it runs.
 */
package nope;

import java.util.UUID;

import net.minecraft.server.v1_7_R1.EntityPlayer;
import net.minecraft.server.v1_7_R1.Item;
import net.minecraft.server.v1_7_R1.ItemStack;
import net.minecraft.server.v1_7_R1.MinecraftServer;
import net.minecraft.server.v1_7_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_7_R1.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_7_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_7_R1.PlayerConnection;
import net.minecraft.server.v1_7_R1.PlayerInteractManager;
import net.minecraft.server.v1_7_R1.WorldServer;
import net.minecraft.util.com.mojang.authlib.GameProfile;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.CraftServer;
import org.bukkit.craftbukkit.v1_7_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
* NpcPlayer implements a FakePlayer that associates to a EntityPlayer
 */
public final class Nms17R1 implements FakePlayer {
	/**
	 * Exists only in packets to the viewer; this class does not add it to the world, and each
	 * spawn replaces it.
	 */
	private EntityPlayer entity;
	/**
	 * Receives every packet; this is the viewer, not the player being copied.
	 */
	private Player player;
	private int entityId;
	private UUID uuid;
	private String name;
	private boolean invisible;
	/**
	 * Last spawn input; update reads its location and, without a replacement, its source player.
	 */
	private NpcInfo info;

	@Override
	/*
	 * Show a fake player to the player specified
	 */
	public final void spawn(Player pl, NpcInfo info) {
		this.info = info;
		this.player = pl;
		this.name = info.getPlayer().getName();
		this.invisible = info.isInvisible();
		this.uuid = info.getPlayer().getUniqueId();
		MinecraftServer mc = ((CraftServer)Bukkit.getServer()).getServer();
		// The first loaded world is used no matter which world the location refers to.
		WorldServer world = ((CraftWorld)Bukkit.getServer().getWorlds().get(0)).getHandle();
		GameProfile gp = new GameProfile(this.uuid, info.getPlayer().getName());
		EntityPlayer npc = new EntityPlayer(mc, world, gp, new PlayerInteractManager(world));
		npc.setLocation(info.getLocation().getX(), info.getLocation().getY(), info.getLocation().getZ(), info.getLocation().getYaw(), info.getLocation().getPitch());
		npc.setInvisible(info.isInvisible());
		// Bukkit gives health as a double and the entity takes a float, hence the narrowing cast.
		npc.setHealth((float) info.getPlayer().getHealth());
		// Only a visible entity gets an item: the held item's numeric type id is turned into an
		// item and put in the first inventory slot, so only the type is carried over.
		if (!npc.isInvisible())npc.inventory.items[0] = new ItemStack(Item.d(info.getPlayer().getItemInHand().getTypeId()));
		this.entity = npc;
		this.invisible = info.isInvisible();
		// Changes with every spawn, so a caller holding the old id must read it again after
		// update.
		this.entityId = npc.getId();
		((CraftPlayer)pl).getHandle().playerConnection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
	}

	@Override
	/**
	 * Recreate a Fake Player
	 */
	public final void update(boolean invisible, Player newRelatedPlayer) {
		// Example: for a visible entity, update(true, null) destroys it and spawns an invisible
		// copy of the same source player, while update(false, p) returns without sending anything.
		if (this.invisible != invisible) {
			this.kill();
			NpcInfo newInfo;
			// A non-null argument replaces the source player the respawn copies; the viewer does
			// not change.
			if (newRelatedPlayer != null) {
				newInfo = new NpcInfo(newRelatedPlayer, this.info.getLocation(), invisible);
			} else newInfo = new NpcInfo(this.info.getPlayer(), this.info.getLocation(), invisible);
			// The respawn uses the stored viewer and the NpcInfo location, which setLocation never
			// updates.
			this.spawn(this.player, newInfo);
		}
	}

	@Override
	/**
	 * Set a new location to the fake player
	 */
	public final void setLocation(Location loc) {
		// The entity's own position is changed first, because the teleport packet is built from
		// it.
		this.entity.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		PacketPlayOutEntityTeleport entityTP = new PacketPlayOutEntityTeleport(this.entity);
		PlayerConnection playerConnection = ((CraftPlayer)this.player).getHandle().playerConnection;
		playerConnection.sendPacket(entityTP);
	}

	@Override
	/**
	 * Kill the Fake Player
	 */
	public final void kill() {
		// Sends only the destroy packet; the server-side entity keeps its state until the next
		// spawn drops it.
		PacketPlayOutEntityDestroy entityDestroy = new PacketPlayOutEntityDestroy(entity.getId());
		PlayerConnection playerConnection = ((CraftPlayer) this.player).getHandle().playerConnection;
		playerConnection.sendPacket(entityDestroy);
	}

	@Override
	/**
	 * Get the Fake Player associated Player
	 */
	public final Player getPlayer() {
		return this.player;
	}

	@Override
	public final boolean isInvisible() {
		return this.invisible;
	}

    @Override
    public final int getEntityId(){
        return this.entityId;
    }

    @Override
    public final UUID getUUID() {
        return this.uuid;
    }

	@Override
	public final String getName() {
		return this.name;
	}
}
