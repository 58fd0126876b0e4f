package nope;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

public class PacCommandTest {
	static final String P = Messages.prefix;
	static final List<String> USAGE = Arrays.asList(P + "/pac info - version of the plugin",
			P + "/pac reload - reload the configuration", P + "/pac gui - open the menu");

	static List<String> after(List<String> messages, Runnable action) {
		int n = messages.size();
		action.run();
		return new ArrayList<String>(messages.subList(n, messages.size()));
	}

	static CraftPlayer join(CraftServer server, String name) {
		CraftPlayer p = server.join(name);
		p.sendPluginMessage("MC|Brand", "vanilla".getBytes());
		return p;
	}

	@Test
	public void anOpGetsTheHelpTheInfoAndTheMenu() {
		CraftServer server = CraftServer.start();
		CraftPlayer bob = join(server, "Bob");
		bob.setOp(true);
		List<String> help = new ArrayList<String>(Arrays.asList(P + "Commands:"));
		help.addAll(USAGE);
		assertEquals(help, after(bob.messages, () -> bob.command("pac")));
		assertEquals(Arrays.asList(P + "Version: §c1.0", P + "Plugin: §cPhoenix Anti-Cheat"),
				after(bob.messages, () -> bob.command("pac info")));
		assertEquals(Arrays.asList(P + "Soon..."), after(bob.messages, () -> bob.command("pac gui")));
		assertTrue(server.errors.isEmpty());
	}

	@Test
	public void aPlayerWithoutOpOrTheNodeGetsOnlyTheRefusal() {
		CraftServer server = CraftServer.start();
		CraftPlayer bob = join(server, "Bob");
		assertEquals(Arrays.asList(P + "§cYou do not have permission to use this command."),
				after(bob.messages, () -> bob.command("pac info")));
		CraftPlayer carol = join(server, "Carol");
		carol.grant("phoenix.command");
		assertEquals(P + "Version: §c1.0", after(carol.messages, () -> carol.command("pac info")).get(0));
	}

	@Test
	public void theConsoleCannotOpenTheMenu() {
		CraftServer server = CraftServer.start();
		assertFalse(server.getPluginCommand("pac").execute(server.console, "pac", new String[] { "gui" }));
		assertEquals(Arrays.asList(P + "Only players can open the menu."), server.console.messages);
	}

	@Test
	public void reloadReadsMessagesAndConfigAgainFromTheDataFolder() throws Exception {
		CraftServer server = CraftServer.start();
		CraftPlayer bob = join(server, "Bob");
		assertTrue(Main.getPlugin().getConfig().getBoolean("warn-msg"));
		File folder = new File(server.root, "plugins/PAC");
		File messages = new File(folder, "messages.yml");
		String text = new String(Files.readAllBytes(messages.toPath()), StandardCharsets.UTF_8);
		Files.write(messages.toPath(), text.replace("&cYou do not", "&eYou may not").getBytes(StandardCharsets.UTF_8));
		Files.write(new File(folder, "config.yml").toPath(), "warn-msg: false\n".getBytes(StandardCharsets.UTF_8));
		assertEquals(Arrays.asList(P + "Configuration reloaded."),
				after(server.console.messages, () -> Bukkit.dispatchCommand(server.console, "pac reload")));
		assertFalse(Main.getPlugin().getConfig().getBoolean("warn-msg"));
		assertEquals(P + "§eYou may not have permission to use this command.", after(bob.messages, () -> bob.command("pac")).get(0));
	}

	@Test
	public void anUnknownWordGetsTheUsage() {
		CraftServer server = CraftServer.start();
		List<String> expected = new ArrayList<String>(Arrays.asList(P + "Unknown sub-command, use:"));
		expected.addAll(USAGE);
		assertTrue(Bukkit.dispatchCommand(server.console, "pac foo"));
		assertEquals(expected, server.console.messages);
	}
}
