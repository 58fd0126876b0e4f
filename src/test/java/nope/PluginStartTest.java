/*
 * Starts the server and asserts the plug-in loads as Main, writes config.yml and messages.yml,
 * registers its eleven checks in a fixed order, and hands chat and join events to them.
 */
package nope;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

public class PluginStartTest {
	@Test
	public void startsFromPluginYmlRegistersEveryCheckAndHandsThemEvents() {
		CraftServer server = CraftServer.start();
		assertTrue(server.plugin() instanceof Main);
		assertTrue(new File(server.root, "plugins/PAC/config.yml").isFile());
		assertTrue(new File(server.root, "plugins/PAC/messages.yml").isFile());
		List<CheckType> types = new ArrayList<CheckType>();
		for (Check check : Main.checks)
			types.add(check.type);
		// Order matters: other tests fetch checks by index, such as 8 for KillAura.
		assertEquals(Arrays.asList(CheckType.ANGLE, CheckType.SPAM, CheckType.ASCII, CheckType.BOT_ATTACK,
				CheckType.DAMAGE_INDICATOR, CheckType.FAST_BOW, CheckType.HEAD_ROLL, CheckType.IMPOSSIBLE_INTERACT,
				CheckType.KILL_AURA, CheckType.MORE_INVENTORY, CheckType.SPEED), types);

		CraftPlayer bob = server.join("Bob");
		bob.sendPluginMessage("MC|Brand", "vanilla".getBytes());
		bob.chat("çay ☺"); // the listener hands chat to AsciiCheck, which blocks it
		// Only Bob's last message is compared: the ASCII block notice with the prefix.
		assertEquals(Arrays.asList(Messages.prefix + Messages.asciiMessage), bob.messages.subList(bob.messages.size() - 1, bob.messages.size()));
		assertNotNull(CheatAlerts.getViolationList(bob)); // the join reached the listener
		assertTrue(server.errors.isEmpty());
	}
}
