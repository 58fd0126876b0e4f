/*
 * Fake player for one viewer on this server build. spawn copies the NpcInfo player's name, UUID,
 * health and held item type into a new server-side player at the info's location, then sends the
 * viewer an ADD_PLAYER info packet and a named-entity spawn packet. setLocation and kill send
 * teleport and destroy packets to the same viewer, and update respawns via kill and spawn when
 * visibility changes. entity and player are null until spawn, so spawn is the required first call.
 */
package nope;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.Item;
import net.minecraft.server.v1_9_R1.ItemStack;
import net.minecraft.server.v1_9_R1.MinecraftServer;
import net.minecraft.server.v1_9_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_9_R1.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_9_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_9_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_9_R1.PlayerConnection;
import net.minecraft.server.v1_9_R1.PlayerInteractManager;
import net.minecraft.server.v1_9_R1.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public final class Nms19R1 implements FakePlayer {

	/**
	 * Not added to the world here; replaced on each spawn and visible only through packets.
	 */
	private EntityPlayer entity;
	/**
	 * The viewer; every packet is written to its connection.
	 */
	private Player player;
	private int entityId;
	private UUID uuid;
	private String name;
	private boolean invisible;
	/**
	 * Read by update for the respawn location and default source player.
	 */
	private NpcInfo info;

	@Override
	public final void spawn( Player target, NpcInfo info ) {
		this.info = info;
		this.player = target;
		name = info.getPlayer().getName();
		invisible = info.isInvisible();
		uuid = info.getPlayer().getUniqueId();

		MinecraftServer server = ( (CraftServer)Bukkit.getServer() ).getServer();
		// Always the first loaded world, not the world of the NpcInfo location.
		WorldServer world = ( (CraftWorld)Bukkit.getServer().getWorlds().get( 0 ) ).getHandle();
		EntityPlayer npc = new EntityPlayer( server, world, new GameProfile( uuid,
		    info.getPlayer().getName() ), new PlayerInteractManager( world ) );
		npc.setLocation( info.getLocation().getX(), info.getLocation().getY(), info
		    .getLocation().getZ(), info.getLocation().getYaw(), info.getLocation()
		    .getPitch() );
		npc.setInvisible( info.isInvisible() );
		// Bukkit's double health is narrowed to the entity's float.
		npc.setHealth( (float)info.getPlayer().getHealth() );
		if ( !npc.isInvisible() ) {
			// copy the source player's held item into the first inventory slot
			npc.inventory.items[ 0 ] = new ItemStack( Item.getById( info.getPlayer()
			    .getItemInHand().getTypeId() ) );
		}

		this.entity = npc;
		this.invisible = info.isInvisible();
		// A new value per spawn, so callers must read it again after update.
		this.entityId = npc.getId();

		( (CraftPlayer)target ).getHandle().playerConnection.sendPacket( new PacketPlayOutPlayerInfo(
		    PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc ) );
		( (CraftPlayer)target ).getHandle().playerConnection
		    .sendPacket( new PacketPlayOutNamedEntitySpawn( npc ) );
	}

	@Override
	public final void update( boolean nowInvisible, Player viewer ) {
		// Example: for a visible entity, update(true, null) destroys it and respawns an invisible
		// copy of the same source; update(false, p) does nothing.
		if ( this.invisible != nowInvisible ) {
			// respawn the fake player with the new visibility
			kill();
			NpcInfo newInfo;
			// A non-null second argument becomes the NpcInfo's player, whose name and UUID the
			// respawn copies; packets still go to the stored player field.
			if ( viewer != null ) {
				newInfo = new NpcInfo( viewer, info.getLocation(), nowInvisible );
			} else {
				newInfo = new NpcInfo( info.getPlayer(), info.getLocation(), nowInvisible );
			}
			// Uses the NpcInfo location, which setLocation never updates.
			spawn( player, newInfo );
		}
	}

	@Override
	public final void setLocation( Location loc ) {
		// The entity is updated first because the teleport packet reads its position and angles.
		entity.setLocation( loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch() );
		PacketPlayOutEntityTeleport entityTP = new PacketPlayOutEntityTeleport( entity );
		PlayerConnection playerConnection = ( (CraftPlayer)player ).getHandle().playerConnection;
		playerConnection.sendPacket( entityTP );
	}

	@Override
	public final void kill() {
		// Only the viewer's copy is destroyed; no player-info removal is sent and the server-side
		// object is unchanged.
		PacketPlayOutEntityDestroy entityDestroy = new PacketPlayOutEntityDestroy( new int[] { entity
		    .getId() } );
		PlayerConnection playerConnection = ( (CraftPlayer)player ).getHandle().playerConnection;
		playerConnection.sendPacket( entityDestroy );
	}

	@Override
	public final Player getPlayer() {
		return player;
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
