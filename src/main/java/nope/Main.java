/*
 * Plugin entry point. On enable it sets the shared plugin handle, writes the default config and
 * message files, loads messages, and builds and registers every check. It then wires one
 * BadPacketsListener into Bukkit events, the MC|Brand plugin channel and a ProtocolLib listener
 * for client position packets. Commands are passed on to a CommandHandler.
 */
package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
	/**
	 * Set at the start of onEnable and null before it, so static access through getPlugin works
	 * only once the plugin is enabled.
	 */
	private static Main plugin;
	public static File dataFolder;
	public static YamlConfiguration messagesConfig;
	/**
	 * Shared list of active checks, replaced with a new list on each enable.
	 */
	public static ArrayList<Check> checks = new ArrayList<Check>();
	public static BadPacketsListener badPackets;
	private final CommandHandler commandHandler = new CommandHandler();

	public static Main getPlugin() {
		return plugin;
	}

	@Override
	public final void onEnable() {
		// Assigned first because CheckType.isEnabled and other static callers reach the config
		// through getPlugin.
		plugin = this;
		dataFolder = getDataFolder();
		saveDefaultConfig();
		// Copied from the jar only when missing, so a server's edited messages.yml is kept.
		if (!new File(dataFolder, "messages.yml").exists())
			saveResource("messages.yml", false);
		// Messages reads messagesConfig as soon as it is loaded
		messagesConfig = YamlConfiguration.loadConfiguration(new File(dataFolder, "messages.yml"));
		Messages.loadMessages();
		PingAccess.access = new PingAccess();

		// A new list rather than a cleared one, so a second enable holds only the instances built
		// in this run.
		checks = new ArrayList<Check>();
		checks.add(new AngleCheck());
		checks.add(new AntiSpam());
		checks.add(new AsciiCheck());
		checks.add(new BotAttackCheck());
		checks.add(new DamageIndicatorCheck());
		checks.add(new FastBowCheck());
		checks.add(new HeadRollCheck());
		checks.add(new InteractCheck());
		checks.add(new KillAuraCheck());
		checks.add(new MoreInventoryListener());
		checks.add(new SpeedCheck());
		// Registration starts only after every check is in the list.
		for (Check check : checks)
			check.register();

		badPackets = new BadPacketsListener();
		getServer().getPluginManager().registerEvents(badPackets, this);
		// The same listener instance also receives the client brand message sent on this channel.
		getServer().getMessenger().registerIncomingPluginChannel(this, "MC|Brand", badPackets);
		ProtocolLibrary.getProtocolManager().addPacketListener(
				new MovePacketListener(badPackets, this,
						PacketType.Play.Client.POSITION, PacketType.Play.Client.POSITION_LOOK));
		// Taken from the version in the plugin description.
		commandHandler.suffix = getDescription().getVersion();
	}

	@Override
	public final boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The label is dropped; the handler sees only the sender, the command and the arguments.
		return commandHandler.onCommand(sender, cmd, args);
	}
}
