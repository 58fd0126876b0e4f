/*
 * Shows one fake player to a single viewer through server internals. spawn builds a server-side
 * player with the source player's name and UUID at the NpcInfo location and sends it only to that
 * viewer; setLocation moves it with a teleport packet, kill removes it with a destroy packet, and
 * update kills and respawns it when the visibility flag changes. spawn must run before the other
 * methods, because entity and player stay null until then. This class copies neither health nor
 * the held item.
 */
package nope;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.server.v1_10_R1.EntityPlayer;
import net.minecraft.server.v1_10_R1.MinecraftServer;
import net.minecraft.server.v1_10_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_10_R1.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_10_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_10_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_10_R1.PlayerInteractManager;
import net.minecraft.server.v1_10_R1.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public final class Nms110R1 
  implements FakePlayer {

    /**
     * Server-side entity that this class never adds to the world; it exists for the viewer only
     * through the packets sent here.
     */
    private EntityPlayer entity;
    /**
     * The viewer whose connection receives every packet, not the player being imitated.
     */
    private Player player;
    private int entityId;
    private UUID uuid;
    private String name;
    private boolean hidden;
    /**
     * Last spawn input, reused by update for the location and, when no replacement is given, the
     * source player.
     */
    private NpcInfo info;
    
    
    @Override
 public final void spawn(Player p, NpcInfo info) {
        this.info = info;	

        player = p;
        name = info.getPlayer().getName();
        hidden = info.isInvisible();
        uuid = info.getPlayer().getUniqueId();
        MinecraftServer server = ((CraftServer) Bukkit.getServer()).getServer();
        // Always the server's first loaded world, whatever world the location names.
        WorldServer world = ((CraftWorld)Bukkit.getServer().getWorlds().get(0)).getHandle();
        EntityPlayer npc = new EntityPlayer(server, world, new GameProfile(uuid, info.getPlayer().getName()), new PlayerInteractManager(world));

        npc.setLocation(info.getLocation().getX(), info.getLocation().getY(), info.getLocation().getZ(), info.getLocation().getYaw(), info.getLocation().getPitch());
        npc.setInvisible(info.isInvisible());
        entity = npc;
        hidden = info.isInvisible();
        // Each spawn builds a new entity with a new id, so after update getEntityId returns a
        // different value.
        entityId = npc.getId();
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, new EntityPlayer[]{npc}));
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
    }
    
    @Override
 public final void update(boolean invisible, Player player) {
        // Same visibility means nothing is sent, even when a new source player is passed.
        if(hidden == invisible) {
            return;
        }
        kill();
        NpcInfo newInfo;
        // A non-null argument becomes the source whose name and UUID the respawned entity takes;
        // the viewer stays the same.
        if(player != null) {
            newInfo = new NpcInfo(player, info.getLocation(), invisible);
        }
        else {
         // The location comes from the stored NpcInfo, which setLocation does not change.
         newInfo = new NpcInfo(info.getPlayer(), info.getLocation(), invisible);
        }
           spawn(this.player, newInfo);
    }
    
    @Override
 public final void setLocation(Location loc) {
     // The server-side copy is updated first so that the teleport packet built from it carries the
     // new coordinates and angles.
     entity.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
     PacketPlayOutEntityTeleport entityTP = new PacketPlayOutEntityTeleport(entity);
     ((CraftPlayer)this.player).getHandle().playerConnection.sendPacket(entityTP);
    }
    
    @Override
 public final void kill() {
        // Health and position are zeroed on the server-side entity before the destroy packet; the
        // object stays referenced until the next spawn replaces it.
        this.entity.setHealth(0.0f);
        this.entity.setPosition(0.0, 0.0, 0.0);
        PacketPlayOutEntityDestroy entityDestroy = new PacketPlayOutEntityDestroy(new int[]{this.entity.getId()});
        ((CraftPlayer)this.player).getHandle().playerConnection.sendPacket(entityDestroy);
    }
    
    @Override
 public final Player getPlayer() {
        return player;
    }
    
    @Override
 public final boolean isInvisible() {
        return hidden;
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
