/*
 * Fake player shown to a single viewer on this server build. spawn copies name, UUID, health and
 * held item type from the NpcInfo's player into a server-side player at the info's location, then
 * sends the viewer a player-info ADD_PLAYER packet followed by a named-entity spawn packet.
 * setLocation and kill target the same viewer with teleport and destroy packets, and update
 * respawns through kill and spawn when the visibility flag differs. spawn must run first, because
 * entity and player are null until then.
 */
package nope;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.Item;
import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.MinecraftServer;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.PlayerConnection;
import net.minecraft.server.v1_8_R3.PlayerInteractManager;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public final class Nms18R3  implements FakePlayer {
	/**
	 * Never added to the world by this class and replaced on every spawn, so it exists only in
	 * packets sent to the viewer.
	 */
	private EntityPlayer     entity;         // The npc entity
	private Player           player;  		 // The player this npc is being shown to
	private int              entityId;       // The id of the entity
	private UUID             uuid;           // The uuid of the npc
	private String           name;           // The name of the npc
	private boolean          invisible;      // If the npc is invisible
	/**
	 * update reads the location from this and, when given no replacement, the source player.
	 */
	private NpcInfo          info;           // The info about the npc
		
	@Override
	public final void spawn(final Player player, final NpcInfo info){
		this.info = info;
		this.player = player;
		this.name = info.getPlayer().getName();
		this.invisible = info.isInvisible();
		this.uuid = info.getPlayer().getUniqueId();
		final MinecraftServer minecraftServer = ( (CraftServer)Bukkit.getServer() ).getServer();
		// Always the first loaded world, regardless of the world stored in the location.
		final WorldServer worldServer = ((CraftWorld) Bukkit.getServer().getWorlds().get(0)).getHandle();
		EntityPlayer entityPlayer = new EntityPlayer(
				minecraftServer, worldServer,
				new GameProfile(uuid, info.getPlayer().getName()), new PlayerInteractManager(worldServer));
		entityPlayer.setLocation (
			    info.getLocation().getX(), info.getLocation().getY(), info.getLocation().getZ(), 
			    		info.getLocation().getYaw(), info.getLocation().getPitch());
		entityPlayer.setInvisible(info.isInvisible());		
		// Narrowed from Bukkit's double health to the entity's float.
		entityPlayer.setHealth((float)info.getPlayer().getHealth());		
		if(!entityPlayer.isInvisible()){
			// Only the numeric type id is copied, so data, amount and enchantments of the held
			// item are not reproduced.
			entityPlayer.inventory.items[0] = new ItemStack(Item.getById(info.getPlayer().getItemInHand().getTypeId()));	// If the npc is visible, give it the held item
		}
		// Store the info of the entity
		this.entity   = entityPlayer;
		this.invisible = info.isInvisible();
		// Set anew on every spawn, so the value changes once update has respawned the entity.
		this.entityId   = entityPlayer.getId();
		// Send packets
	    ((CraftPlayer)player).getHandle().playerConnection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, new EntityPlayer[]{ entityPlayer }));
	    ((CraftPlayer)player).getHandle().playerConnection.sendPacket(new PacketPlayOutNamedEntitySpawn(entityPlayer));
	}

	@Override
	public final void update(final boolean invisible, final Player fakePlayer) {
		// Equal flags mean nothing is sent, even when a new player is passed.
		if(this.invisible != invisible){
			this.kill();
			NpcInfo newInfo;
			// A non-null argument becomes the source player the respawn copies; packets still go
			// to this.player.
			if(fakePlayer != null){
				newInfo = new NpcInfo(fakePlayer, this.info.getLocation(), invisible);
			} else {
				newInfo = new NpcInfo(this.info.getPlayer(), this.info.getLocation(), invisible);
			}
			// Respawns at the NpcInfo location, which setLocation leaves unchanged, and sends both
			// packets again.
			this.spawn(this.player, newInfo);
		} 
	}

	@Override
	public final void setLocation(final Location location) {
		// Position and angles go onto the entity first, since the teleport packet is built from
		// it.
		this.entity.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
		PacketPlayOutEntityTeleport entityTP = new PacketPlayOutEntityTeleport(this.entity);
		PlayerConnection playerConnection = ((CraftPlayer) this.player).getHandle().playerConnection;
		playerConnection.sendPacket(entityTP);
	}

	@Override
	public final void kill() {
		// Removes the entity from the viewer's client only; no player-info removal is sent and the
		// server-side object is left unchanged.
		PacketPlayOutEntityDestroy entityDestroy = new PacketPlayOutEntityDestroy(new int[]{ this.entity.getId() });
		PlayerConnection playerConnection = ((CraftPlayer) this.player).getHandle().playerConnection;
		playerConnection.sendPacket(entityDestroy);
	}
	/**
	 * @return The player who can see this npc
	 */
	@Override
	public final Player getPlayer (){
		// The viewer, not the player the entity imitates.
		return this.player;
	}
	/**
	 * @return If this npc is invisible
	 */
	@Override
	public final boolean isInvisible (){
		return this.invisible;
	}
	
	@Override
	public final int getEntityId (){
		// Differs after each respawn, since spawn stores the new entity's id.
		return this.entityId;
	}
	
	@Override
	public final UUID getUUID(){
		return this.uuid;
	}
	
	@Override
	public final String getName(){
		return this.name;
	}
}
