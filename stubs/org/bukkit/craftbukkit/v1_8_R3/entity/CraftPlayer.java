// Stand-in for CraftBukkit 1.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer (the host server's Bukkit side), for running the plug-in outside a server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.*;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/**
 * A player on the stand-in server. Its test-facing part: the records (messages, kickReason, received,
 * packetsDropped, getHandle().playerConnection.sent), the state setters, and what his client does
 * (chat, command, move, attack, ...), each firing the events a server fires and returning whether it went through.
 */
public class CraftPlayer extends CraftLivingEntity implements Player {
    /** Every message sent to him while online. */
    public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
    /** The reason he was kicked with, or null. */
    public String kickReason;
    /** The ProtocolLib packets the server sent him that no listener cancelled, as they finally were. */
    public final List<PacketContainer> received = Collections.synchronizedList(new ArrayList<PacketContainer>());
    /** How many of the packets his client sent a listener cancelled. */
    public int packetsDropped;

    private final Set<String> permissions = new HashSet<String>();
    private boolean sneaking, sprinting, flying;
    private ItemStack hand;
    private final CraftInventory inventory = new CraftInventory(36);
    private final InventoryView craftingView = new InventoryView(new CraftInventory(5), inventory, this);
    private InventoryView view = craftingView;
    private int teleports;

    public CraftPlayer(CraftServer server, EntityPlayer entity) {
        super(server, entity, entity.getProfile().getId());
    }

    @Override public EntityPlayer getHandle() { return (EntityPlayer) entity; }
    @Override public String getName() { return getHandle().getProfile().getName(); }
    @Override public String getDisplayName() { return getName(); }
    @Override public boolean isOnline() { return server.getOnlinePlayers().contains(this); }
    @Override public Player getPlayer() { return isOnline() ? this : null; }
    @Override public boolean isOp() { return server.isOp(getName()); }
    @Override public void setOp(boolean op) { server.setOp(getName(), op); }
    @Override public double getEyeHeight() { return sneaking ? 1.54 : super.getEyeHeight(); }
    @Override public boolean isSneaking() { return sneaking; }
    @Override public void setSneaking(boolean sneak) { sneaking = sneak; }
    @Override public boolean isSprinting() { return sprinting; }
    @Override public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    @Override public boolean isFlying() { return flying; }
    @Override public void setFlying(boolean flying) { this.flying = flying; }
    @Override public ItemStack getItemInHand() { return hand != null ? hand : new ItemStack(Material.AIR, 0); }
    @Override public void setItemInHand(ItemStack item) { hand = item; }
    @Override public InventoryView getOpenInventory() { return view; }
    public void setPing(int ms) { getHandle().ping = ms; }

    @Override
    public void sendMessage(String message) {
        if (isOnline())
            messages.add(message);
    }

    /** An op has every node; others have those granted to them. */
    @Override
    public boolean hasPermission(String name) {
        return isOp() || permissions.contains(name.toLowerCase());
    }

    public void grant(String node) {
        permissions.add(node.toLowerCase());
    }

    @Override
    public boolean teleport(Location to) {
        if (!isOnline())
            return false;
        PlayerTeleportEvent e = new PlayerTeleportEvent(this, getLocation(), to.clone(), PlayerTeleportEvent.TeleportCause.PLUGIN);
        server.getPluginManager().callEvent(e);
        if (e.isCancelled())
            return false;
        teleports++;
        setLocation(e.getTo());
        return true;
    }

    @Override
    public void kickPlayer(String message) {
        if (!isOnline())
            return;
        PlayerKickEvent e = new PlayerKickEvent(this, message, "\u00a7e" + getName() + " left the game");
        server.getPluginManager().callEvent(e);
        if (e.isCancelled())
            return;
        kickReason = e.getReason();
        server.kicked.add(this);
        server.leave(this, e.getLeaveMessage());
    }

    /** He leaves the game. */
    public void quit() {
        if (isOnline())
            server.leave(this, "\u00a7e" + getName() + " left the game");
    }

    @Override
    public InventoryView openInventory(Inventory top) {
        return view = new InventoryView(top, inventory, this);
    }

    /** Opens a chest (rows of 9 slots) holding the items. */
    public InventoryView openInventory(ItemStack... items) {
        return openInventory(new CraftInventory(Math.max(9, (items.length + 8) / 9 * 9), items));
    }

    @Override
    public void closeInventory() {
        view = craftingView;
    }

    // ---- what his client does ----

    /** Chats (AsyncPlayerChatEvent; not cancelled, the line goes to the recipients and the console); "/..." runs a command. */
    @Override
    public void chat(String message) {
        if (!isOnline())
            return;
        if (message.startsWith("/")) {
            command(message.substring(1));
            return;
        }
        AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(true, this, message, new LinkedHashSet<Player>(server.getOnlinePlayers()));
        server.getPluginManager().callEvent(e);
        if (e.isCancelled())
            return;
        String line = String.format(e.getFormat(), getDisplayName(), e.getMessage());
        for (Player p : e.getRecipients())
            p.sendMessage(line);
        server.console.sendMessage(line);
    }

    /** Sends "/" + line (PlayerCommandPreprocessEvent; not cancelled, it runs); true when a command ran. */
    public boolean command(String line) {
        if (!isOnline())
            return false;
        PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(this, "/" + line);
        server.getPluginManager().callEvent(e);
        if (e.isCancelled())
            return false;
        String m = e.getMessage();
        return server.dispatchCommand(this, m.startsWith("/") ? m.substring(1) : m);
    }

    /** Walks to a place (PlayerMoveEvent); false when cancelled (he stays) or a handler teleported him instead. */
    public boolean move(Location to) {
        if (!isOnline() || isDead())
            return false;
        PlayerMoveEvent e = new PlayerMoveEvent(this, getLocation(), to.clone());
        int before = teleports;
        server.getPluginManager().callEvent(e);
        if (e.isCancelled() || teleports != before)
            return false;
        setLocation(e.getTo());
        return true;
    }

    /** Hits an entity with his fist (1 damage). */
    public boolean attack(Entity target) {
        return attack(target, 1.0);
    }

    /** Hits an entity (EntityDamageByEntityEvent); not cancelled, a living target loses the damage. */
    public boolean attack(Entity target, double damage) {
        if (!isOnline() || isDead() || target.isDead() || target == this)
            return false;
        EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(this, target, damage);
        server.getPluginManager().callEvent(e);
        if (e.isCancelled())
            return false;
        if (target instanceof CraftLivingEntity)
            ((CraftLivingEntity) target).damage(e.getDamage());
        return true;
    }

    /** Interacts with an entity by its id, as his client does: a USE_ENTITY packet (see sendPacket). */
    public boolean useEntity(int entityId) {
        PacketContainer p = new PacketContainer(PacketType.Play.Client.USE_ENTITY);
        p.getIntegers().write(0, entityId);
        return sendPacket(p);
    }

    /** Shoots the bow in his hand (there must be one) drawn with a force from 0 to 1 (EntityShootBowEvent). */
    public boolean shootBow(float force) {
        if (hand == null || hand.getType() != Material.BOW)
            throw new IllegalStateException(getName() + " holds no bow");
        if (force < 0 || force > 1)
            throw new IllegalArgumentException("force " + force + " is not within 0 to 1");
        if (!isOnline() || isDead())
            return false;
        EntityShootBowEvent e = new EntityShootBowEvent(this, hand, force);
        server.getPluginManager().callEvent(e);
        return !e.isCancelled();
    }

    /** The block his eyes look at, one block ahead. */
    public CraftBlock getTargetBlock() {
        Location eye = getLocation().add(0, getEyeHeight(), 0);
        eye.add(eye.getDirection());
        return (CraftBlock) getWorld().getBlockAt(eye.getBlockX(), eye.getBlockY(), eye.getBlockZ());
    }

    /** Clicks (PlayerInteractEvent) with the item in hand at a block, or at air (block null). */
    public boolean click(Action action, Block block) {
        if (!isOnline() || isDead())
            return false;
        PlayerInteractEvent e = new PlayerInteractEvent(this, action, hand, block);
        server.getPluginManager().callEvent(e);
        return !e.isCancelled();
    }

    /** Clicks the block he looks at, made of that material first (for the *_AIR actions: air, no block). */
    public boolean click(Action action, Material type) {
        if (action == Action.LEFT_CLICK_AIR || action == Action.RIGHT_CLICK_AIR)
            return click(action, (Block) null);
        CraftBlock b = getTargetBlock();
        b.setType(type);
        return click(action, b);
    }

    /** Puts a sign where he looks and writes up to 4 lines on it (SignChangeEvent); the sign keeps what went through. */
    public boolean writeSign(String... lines) {
        if (!isOnline() || isDead())
            return false;
        CraftBlock b = getTargetBlock();
        b.setType(Material.SIGN_POST);
        String[] text = Arrays.copyOf(lines, 4);
        for (int i = 0; i < 4; i++)
            if (text[i] == null)
                text[i] = "";
        SignChangeEvent e = new SignChangeEvent(b, this, text);
        server.getPluginManager().callEvent(e);
        if (e.isCancelled())
            return false;
        b.getWorld().setSignLines(b.getX(), b.getY(), b.getZ(), e.getLines());
        return true;
    }

    /** Dies now (PlayerDeathEvent); he drops what he holds, and a death message left non-empty goes to all. */
    @Override
    public void die() {
        if (isDead())
            return;
        super.die();
        List<ItemStack> drops = new ArrayList<ItemStack>();
        if (hand != null && hand.getType() != Material.AIR)
            drops.add(hand);
        hand = null;
        closeInventory();
        PlayerDeathEvent e = new PlayerDeathEvent(this, drops, 0, getName() + " died");
        server.getPluginManager().callEvent(e);
        if (e.getDeathMessage() != null && !e.getDeathMessage().isEmpty())
            server.broadcastMessage(e.getDeathMessage());
    }

    /** Comes back to life at the world's spawn. */
    public void respawn() {
        if (!isDead())
            return;
        getHandle().dead = false;
        getHandle().setHealth((float) getMaxHealth());
        setLocation(getWorld().getSpawnLocation());
    }

    /** His client sends a message on a plug-in channel (e.g. "MC|Brand"); it goes to the channel's listeners. */
    public void sendPluginMessage(String channel, byte[] message) {
        if (isOnline())
            server.getMessenger().dispatchIncomingMessage(this, channel, message);
    }

    /** His client sends a packet: the receiving listeners get it; false (and counted) when one cancelled it. */
    public boolean sendPacket(PacketContainer packet) {
        if (server.getProtocolManager().receiveClientPacket(this, packet))
            return true;
        packetsDropped++;
        return false;
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + getName() + "}";
    }
}
