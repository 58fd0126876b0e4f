// Stand-in for CraftBukkit 1.8's org.bukkit.craftbukkit.v1_8_R3.CraftServer (the host server), for running the plug-in outside a server.
package org.bukkit.craftbukkit.v1_8_R3;

/*
 * The stand-in Minecraft server (CraftBukkit v1_8_R3 with ProtocolLib). What a test can do:
 *
 *   CraftServer server = CraftServer.start(root);  // or start(): a temp root. Resets Bukkit's server and
 *                       // ProtocolLib's manager, loads each plugin.yml of the class path into root/plugins/<name>
 *                       // and enables it. server.plugin(): the plug-in; server.errors: every exception logged.
 *   CraftPlayer bob = server.join("Bob");  // login packet, pre-login, join; null when refused:
 *                       // server.refusal has the message (null when a login listener dropped the packet)
 *   bob.setOp(true); bob.grant("node"); bob.setLocation(loc); bob.setRotation(yaw, pitch); bob.setSprinting(b);
 *   bob.setFlying(b); bob.setSneaking(b); bob.setOnGround(b); bob.setVelocity(v); bob.setItemInHand(item);
 *   bob.setHealth(h); bob.setDead(b); bob.setPing(ms);
 *   bob.chat("hi"); bob.command("pac info"); bob.move(to); bob.teleport(to); bob.attack(entity[, damage]);
 *   bob.shootBow(force); bob.click(action, material or block); bob.writeSign(lines...); bob.die(); bob.respawn();
 *   bob.openInventory(items...); bob.closeInventory(); bob.sendPluginMessage("MC|Brand", bytes);
 *   bob.sendPacket(container); bob.useEntity(id); bob.quit(); bob.kickPlayer(reason);
 *   server.spawnEntity(loc)            // a living non-player entity to attack
 *   server.sendPacket(bob, container)  // server -> client through ProtocolLib's sending listeners
 *   server.tick(n)                     // n server ticks: scheduled tasks run
 *   Bukkit.dispatchCommand(server.console, "kick Bob reason")
 *   Records: bob.messages, bob.kickReason, bob.received, bob.packetsDropped,
 *   bob.getHandle().playerConnection.sent (NMS packets), server.console.messages, server.kicked.
 * A joined player's client sends nothing by itself (no "MC|Brand": send it as a vanilla client would), and
 * move/attack/chat fire their events directly: only sendPacket/useEntity go through ProtocolLib's listeners.
 */

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.*;

import net.minecraft.server.v1_8_R3.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

import com.comphenix.protocol.*;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedGameProfile;

public final class CraftServer implements Server {
    /** The console: what it was sent is in messages. */
    public static final class Console implements ConsoleCommandSender {
        public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

        @Override public void sendMessage(String message) { messages.add(message); }
        @Override public String getName() { return "CONSOLE"; }
        @Override public boolean hasPermission(String name) { return true; }
        @Override public boolean isOp() { return true; }
        @Override public void setOp(boolean op) { throw new UnsupportedOperationException("The console is always op"); }
    }

    public final File root;
    public final Console console = new Console();
    /** Every exception the server logged (failed handlers, tasks, commands, packet listeners, enabling). */
    public final List<Throwable> errors = Collections.synchronizedList(new ArrayList<Throwable>());
    /** The players kicked, in order (each one's reason: kickReason). */
    public final List<CraftPlayer> kicked = new ArrayList<CraftPlayer>();
    /** Why the last login was refused, or null. */
    public String refusal;

    private final Logger logger = Logger.getAnonymousLogger();
    private final MinecraftServer handle = new MinecraftServer(this);
    private final WorldServer world = new WorldServer(handle, "world");
    private final PluginManager pluginManager = new PluginManager(this);
    private final Messenger messenger = new Messenger(logger);
    private final BukkitScheduler scheduler = new BukkitScheduler(logger);
    private final ProtocolManager protocol = new ProtocolManager(logger, (p, packet) -> ((CraftPlayer) p).received.add(packet));
    private final List<CraftPlayer> players = new ArrayList<CraftPlayer>();
    private final Set<String> ops = new HashSet<String>();
    private final Map<String, CraftOfflinePlayer> offline = new HashMap<String, CraftOfflinePlayer>();
    private final Map<String, Command> commands = new HashMap<String, Command>();

    private CraftServer(File root) {
        this.root = root;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord r) {
                System.err.println("[" + r.getLevel() + "] " + r.getMessage());
                if (r.getThrown() != null) {
                    errors.add(r.getThrown());
                    r.getThrown().printStackTrace();
                }
            }

            @Override public void flush() {}
            @Override public void close() {}
        });
    }

    /** Starts a server whose files are in a new temporary folder. */
    public static CraftServer start() {
        try {
            return start(Files.createTempDirectory("server").toFile());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a server whose files are under root: it becomes Bukkit's server, and its plug-ins are enabled. */
    public static CraftServer start(File root) {
        CraftServer s = new CraftServer(root);
        Bukkit.setServer(s);
        ProtocolLibrary.setProtocolManager(s.protocol);
        List<Plugin> loaded = new ArrayList<Plugin>();
        try {
            Enumeration<URL> ymls = CraftServer.class.getClassLoader().getResources("plugin.yml");
            while (ymls.hasMoreElements()) {
                URL url = ymls.nextElement();
                try (InputStream in = url.openStream()) {
                    PluginDescriptionFile d = new PluginDescriptionFile(in);
                    Plugin p = s.pluginManager.loadPlugin(d, new File(root, "plugins" + File.separator + d.getName()));
                    for (Map.Entry<String, Map<?, ?>> e : d.getCommands().entrySet())
                        s.commands.put(e.getKey().toLowerCase(), new Command(e.getKey(), p, e.getValue()));
                    loaded.add(p);
                } catch (Exception e) {
                    s.logger.log(Level.SEVERE, "Could not load the plug-in of " + url, e);
                }
            }
        } catch (IOException e) {
            s.logger.log(Level.SEVERE, "Cannot look for plugin.yml", e);
        }
        for (Plugin p : loaded)
            s.pluginManager.enablePlugin(p);
        return s;
    }

    static UUID offlineUUID(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Someone logs in as name: the login packet goes to ProtocolLib's listeners, then AsyncPlayerPreLoginEvent,
     * then he is online and PlayerJoinEvent fires. Returns him, or null when the login was dropped or refused.
     */
    public CraftPlayer join(String name) {
        if (!name.matches("[A-Za-z0-9_]{1,16}"))
            throw new IllegalArgumentException("Not a valid player name: " + name);
        refusal = null;
        UUID id = offlineUUID(name);
        PacketContainer login = new PacketContainer(PacketType.Login.Client.START);
        login.getGameProfiles().write(0, new WrappedGameProfile(id, name));
        if (!protocol.receiveClientPacket(null, login))
            return null;
        AsyncPlayerPreLoginEvent pre = new AsyncPlayerPreLoginEvent(name, InetAddress.getLoopbackAddress(), id);
        pluginManager.callEvent(pre);
        if (pre.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
            refusal = pre.getKickMessage();
            return null;
        }
        CraftPlayer old = getPlayerExact(name);
        if (old != null)
            old.kickPlayer("You logged in from another location");
        EntityPlayer entity = new EntityPlayer(handle, world, new com.mojang.authlib.GameProfile(id, name), new PlayerInteractManager(world));
        new PlayerConnection(entity);
        CraftPlayer p = new CraftPlayer(this, entity);
        p.setLocation(world.getWorld().getSpawnLocation());
        players.add(p);
        PlayerJoinEvent join = new PlayerJoinEvent(p, "\u00a7e" + name + " joined the game");
        pluginManager.callEvent(join);
        if (join.getJoinMessage() != null && !join.getJoinMessage().isEmpty())
            broadcastMessage(join.getJoinMessage());
        return p;
    }

    /** The player leaves (PlayerQuitEvent while still online; then a quit message left non-empty goes to the others). */
    public void leave(CraftPlayer p, String quitMessage) {
        PlayerQuitEvent quit = new PlayerQuitEvent(p, quitMessage);
        pluginManager.callEvent(quit);
        p.closeInventory();
        players.remove(p);
        if (quit.getQuitMessage() != null && !quit.getQuitMessage().isEmpty())
            broadcastMessage(quit.getQuitMessage());
    }

    /** A living entity (not a player) appears there. */
    public CraftLivingEntity spawnEntity(Location location) {
        CraftLivingEntity e = new CraftLivingEntity(this, new EntityLiving(world), UUID.randomUUID());
        e.setLocation(location);
        return e;
    }

    /** The server sends a packet to a player through ProtocolLib; false when a sending listener cancelled it. */
    public boolean sendPacket(Player player, PacketContainer packet) {
        return protocol.sendServerPacket(player, packet);
    }

    /** Runs n server ticks. */
    public void tick(int n) {
        for (int i = 0; i < n; i++)
            scheduler.heartbeat();
    }

    /** The first plug-in loaded (the one under test). */
    public Plugin plugin() {
        Plugin[] all = pluginManager.getPlugins();
        return all.length == 0 ? null : all[0];
    }

    public CraftPlayer getPlayerExact(String name) {
        for (CraftPlayer p : players)
            if (p.getName().equalsIgnoreCase(name))
                return p;
        return null;
    }

    public boolean isOp(String name) {
        return ops.contains(name.toLowerCase());
    }

    public void setOp(String name, boolean op) {
        if (op)
            ops.add(name.toLowerCase());
        else
            ops.remove(name.toLowerCase());
    }

    public Command getPluginCommand(String name) { return commands.get(name.toLowerCase()); }
    public MinecraftServer getServer() { return handle; }
    public ProtocolManager getProtocolManager() { return protocol; }
    @Override public Logger getLogger() { return logger; }
    @Override public PluginManager getPluginManager() { return pluginManager; }
    @Override public Messenger getMessenger() { return messenger; }
    @Override public BukkitScheduler getScheduler() { return scheduler; }
    @Override public List<World> getWorlds() { return Collections.<World>singletonList(world.getWorld()); }
    @Override public ConsoleCommandSender getConsoleSender() { return console; }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(new ArrayList<CraftPlayer>(players));
    }

    @Override
    public int broadcastMessage(String message) {
        List<CraftPlayer> to = new ArrayList<CraftPlayer>(players);
        for (CraftPlayer p : to)
            p.sendMessage(message);
        console.sendMessage(message);
        return to.size();
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        CraftPlayer p = getPlayerExact(name);
        if (p != null)
            return p;
        CraftOfflinePlayer o = offline.get(name.toLowerCase());
        if (o == null)
            offline.put(name.toLowerCase(), o = new CraftOfflinePlayer(this, name));
        return o;
    }

    /** Runs a plug-in's command or the server's own "kick"; an unknown one is answered and gives false. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split(" ");
        String label = parts[0].toLowerCase();
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        Command c = commands.get(label);
        if (c == null && !label.equals("kick")) {
            sender.sendMessage("Unknown command: " + label);
            return false;
        }
        try {
            if (c != null)
                c.execute(sender, label, args);
            else
                kick(sender, args);
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "The command '" + commandLine + "' of " + sender.getName() + " failed", t);
            sender.sendMessage("\u00a7cThe command failed: " + t);
        }
        return true;
    }

    private void kick(CommandSender sender, String[] args) {
        if (!sender.hasPermission("bukkit.command.kick")) {
            sender.sendMessage("\u00a7cYou may not kick players.");
            return;
        }
        if (args.length == 0) {
            sender.sendMessage("\u00a7cUsage: /kick <player> [reason ...]");
            return;
        }
        CraftPlayer p = getPlayerExact(args[0]);
        if (p == null) {
            sender.sendMessage("\u00a7c" + args[0] + " is not online.");
            return;
        }
        String reason = args.length > 1 ? String.join(" ", Arrays.copyOfRange(args, 1, args.length)) : "Kicked by an operator.";
        p.kickPlayer(reason);
        sender.sendMessage("Kicked " + p.getName() + ": " + reason);
    }
}
