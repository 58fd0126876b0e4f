/*
 * Fake player shown to one viewer on this server build. spawn reads name, UUID, health and held
 * item from the NpcInfo's player, builds an unspawned server-side player at the info's location,
 * and sends the viewer one spawn packet without a player-info entry. setLocation moves it with a
 * teleport packet and kill removes it with a destroy packet, both to the same viewer, while update
 * changes visibility by killing and respawning. The npc and player fields are null until spawn, so
 * it must be called first.
 */
package nope;

import java.util.UUID;

import net.minecraft.server.v1_7_R3.EntityPlayer;
import net.minecraft.server.v1_7_R3.Item;
import net.minecraft.server.v1_7_R3.ItemStack;
import net.minecraft.server.v1_7_R3.MinecraftServer;
import net.minecraft.server.v1_7_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_7_R3.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_7_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_7_R3.PlayerConnection;
import net.minecraft.server.v1_7_R3.PlayerInteractManager;
import net.minecraft.server.v1_7_R3.WorldServer;
import net.minecraft.util.com.mojang.authlib.GameProfile;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R3.CraftServer;
import org.bukkit.craftbukkit.v1_7_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public final class Nms17R3
implements FakePlayer
{
    /**
     * Replaced on each spawn and never added to the world here, so it exists only through packets.
     */
    private EntityPlayer npc;
    /**
     * The viewer whose connection every packet is written to.
     */
    private Player player;
    private int entityId;
    private UUID uuid;
    private String name;
    private boolean invisible;
    /**
     * Kept for update, which reuses its location and, without a replacement, its source player.
     */
    private NpcInfo info;

    @Override
    public final void spawn( Player seer, final NpcInfo npcinfo )
    {
        info = npcinfo;
        player = seer;
        name = info.getPlayer().getName();
        invisible = info.isInvisible();
        uuid = info.getPlayer().getUniqueId();

        final MinecraftServer server = ( (CraftServer) Bukkit.getServer() ).getServer();
        // Always the first loaded world, not the world of the NpcInfo location.
        final WorldServer world = ( (CraftWorld) Bukkit.getServer().getWorlds().get( 0 ) ).getHandle();
        final GameProfile gp = new GameProfile( uuid, info.getPlayer().getName() );
        EntityPlayer npc = new EntityPlayer( server, world, gp, new PlayerInteractManager( world ) );
        npc.setLocation( info.getLocation().getX(), info.getLocation().getY(), info.getLocation().getZ(), info.getLocation().getYaw(), info.getLocation().getPitch() );
        npc.setInvisible( info.isInvisible() );
        // Health is narrowed from Bukkit's double to the entity's float.
        npc.setHealth( (float) info.getPlayer().getHealth() );
        // An invisible entity is left empty-handed; otherwise only the held item's numeric type id
        // is copied into the first slot.
        if( !npc.isInvisible() ) npc.inventory.items[0] = new ItemStack( Item.d( info.getPlayer().getItemInHand().getTypeId() ) );
        this.npc = npc;
        this.invisible = info.isInvisible();
        // A new id per spawn, so getEntityId returns a different value after update respawns the
        // entity.
        this.entityId = npc.getId();

        ( (CraftPlayer) seer ).getHandle().playerConnection.sendPacket( new PacketPlayOutNamedEntitySpawn( npc ) );
    }

    @Override
    public final void update( boolean invisible, final Player player )
    {
        // Equal flags end the call with nothing sent, even if a new source player is passed.
        if( this.invisible != invisible )
        {
            // respawn the npc for the current viewer with the new visibility
            kill();
            final NpcInfo newInfo;
            // A non-null player becomes the source the respawn copies; the viewer stays
            // this.player.
            if( player != null ) newInfo = new NpcInfo( player, info.getLocation(), invisible );
            else newInfo = new NpcInfo( info.getPlayer(), info.getLocation(), invisible );
            // The location is the one in the last NpcInfo, since setLocation moves only the entity
            // and leaves the info unchanged.
            spawn( this.player, newInfo );
        }
    }

    @Override
    public final void setLocation( final Location loc ) {
        // The entity is updated first because the teleport packet reads position and angles from
        // it.
        npc.setLocation( loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch() );
        PacketPlayOutEntityTeleport entityTP = new PacketPlayOutEntityTeleport( npc );
        PlayerConnection playerConnection = ( (CraftPlayer) player ).getHandle().playerConnection;
        playerConnection.sendPacket( entityTP );
    }

    @Override
    public final void kill()
    {
        // Destroys the entity on the viewer's client only; the server-side object is untouched
        // until the next spawn.
        PacketPlayOutEntityDestroy entityDestroy = new PacketPlayOutEntityDestroy( new int[] { npc.getId() } );
        PlayerConnection playerConnection = ((CraftPlayer) player).getHandle().playerConnection;
        playerConnection.sendPacket( entityDestroy );
    }

    @Override
    public final Player getPlayer( ) { return player; }

    @Override
    public final boolean isInvisible( ) { return invisible; }

    @Override
    public final int getEntityId( ) { return entityId; }

    @Override
    public final UUID getUUID( ) { return uuid; }

    @Override
    public final String getName( ) { return name; }
}
