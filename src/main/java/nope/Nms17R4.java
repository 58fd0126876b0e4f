/*
 * Keeps one fake player visible to a single viewer on this server build. spawn copies name, UUID,
 * health and held item type from the NpcInfo's player into a new server-side player at the info's
 * location and sends the viewer a spawn packet, without a player-info packet. setLocation and kill
 * send teleport and destroy packets to the same viewer, and update respawns via kill and spawn
 * when visibility changes. viewer and npc stay null until spawn runs, so it must be called before
 * the others.
 */
package nope;

import java.util.UUID;

import net.minecraft.server.v1_7_R4.EntityPlayer;
import net.minecraft.server.v1_7_R4.Item;
import net.minecraft.server.v1_7_R4.ItemStack;
import net.minecraft.server.v1_7_R4.MinecraftServer;
import net.minecraft.server.v1_7_R4.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_7_R4.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_7_R4.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_7_R4.PlayerConnection;
import net.minecraft.server.v1_7_R4.PlayerInteractManager;
import net.minecraft.server.v1_7_R4.WorldServer;
import net.minecraft.util.com.mojang.authlib.GameProfile;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.craftbukkit.v1_7_R4.CraftWorld;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;

public final class Nms17R4 implements FakePlayer {

	/**
	 * Not added to the world by this class; it exists only in packets and is replaced on each
	 * spawn.
	 */
	private EntityPlayer npc;
	/**
	 * Every packet goes to this player; getPlayer returns it.
	 */
	private Player viewer;
	private int entityId;
	private UUID uuid;
	private String name;
	private boolean invisible;
	/**
	 * Last spawn input, reused by update for the location and the default source player.
	 */
	private NpcInfo info;

	@Override
	public final void spawn(final Player viewer, final NpcInfo info) {
		this.info = info;
		this.viewer = viewer;
		this.name = info.getPlayer().getName();
		this.invisible = info.isInvisible();
		this.uuid = info.getPlayer().getUniqueId();
		MinecraftServer server = ((CraftServer) Bukkit.getServer()).getServer();
		// Always the first loaded world, whatever world the location points at.
		WorldServer world = ((CraftWorld) Bukkit.getServer().getWorlds().get(0)).getHandle();
		GameProfile gp = new GameProfile(uuid, info.getPlayer().getName());
		EntityPlayer npc = new EntityPlayer (server, world, gp, new PlayerInteractManager(world));
		npc.setLocation(info
				.getLocation()
				.getX(), info
				.getLocation()
				.getY(), info
				.getLocation()
				.getZ(), info
				.getLocation()
				.getYaw(), info
				.getLocation()
				.getPitch());
		npc.setInvisible(info.isInvisible());
		// Health is copied as a float from Bukkit's double.
		npc.setHealth((float)info.getPlayer().getHealth());
		
		// Emulate item in hand.
		if (!npc.isInvisible()) {
			// Only the numeric type id is copied into the first slot, so an invisible entity holds
			// nothing.
			npc.inventory.items[0] = new ItemStack(Item.getById(info.getPlayer().getItemInHand().getTypeId()));
		}
		
		// Spawn NPC.
		this.npc = npc;
		this.invisible = info.isInvisible();
		// Refreshed on every spawn, so the id changes after update respawns the entity.
		this.entityId = npc.getId();
		((CraftPlayer) viewer).getHandle().playerConnection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
	}
	
	@Override
	public final void update(final boolean invisible, Player player) {
		// Example: with invisible false, update(true, null) destroys the entity and spawns an
		// invisible copy of the same source player; update(false, p) sends nothing.
		if (this.invisible != invisible) {
			kill();
			NpcInfo newInfo;
			// A non-null player becomes the new source copied by spawn; the viewer stays
			// unchanged.
			if (player != null) {
				newInfo = new NpcInfo(player, this.info.getLocation(), invisible);
			} else {
				newInfo = new NpcInfo(this.info.getPlayer(), this.info.getLocation(), invisible);
			}
			// Respawns at the NpcInfo location, which setLocation does not update.
			spawn(this.viewer, newInfo);
		}
	}
	
	@Override
	public final void setLocation(final Location loc) {
		// The entity is updated first because the teleport packet reads its position and angles.
		npc.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		PacketPlayOutEntityTeleport entityTP = new PacketPlayOutEntityTeleport(npc);
		PlayerConnection playerConnection = ((CraftPlayer)viewer).getHandle().playerConnection;
		playerConnection.sendPacket(entityTP);
	}
	
	@Override
	public final void kill() {
		// Only a destroy packet is sent; the server-side object is left as it was.
		PacketPlayOutEntityDestroy entityDestroy = new PacketPlayOutEntityDestroy(new int[] { npc.getId() });
		PlayerConnection playerConnection = ((CraftPlayer)viewer).getHandle().playerConnection;
		playerConnection.sendPacket(entityDestroy);
	}

	@Override
	public final Player getPlayer() {
		return viewer;
	}

	@Override
	public final boolean isInvisible() {
		return invisible;
	}

	@Override
	public final int getEntityId() {
		return entityId;
	}

	@Override
	public final UUID getUUID() {
		return uuid;
	}

	@Override
	public final String getName() {
		return name;
	}
	
}
