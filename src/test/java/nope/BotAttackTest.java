package nope;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

public class BotAttackTest {
	CraftServer server = CraftServer.start();
	CraftPlayer staff;
	BotAttackCheck check = (BotAttackCheck) Main.checks.get(3);

	// staff joins (the interval starts), then n bots, then the interval is over
	void logins(int n) {
		staff = server.join("Staff");
		staff.setOp(true);
		for (int i = 0; i < n; i++)
			assertNotNull(server.join("Bot" + i));
		check.lastCheckTime -= 5001;
	}

	void attack() {
		logins(10);
		assertNull(server.join("Late"));
	}

	@Test
	public void tooManyJoinsInTheIntervalStartTheAttack() {
		attack();
		assertEquals(Messages.prefix + "§cToo many players are joining, please try again later.", server.refusal);
		assertTrue(staff.messages.contains(Messages.prefix + "§f§cA bot attack was detected, logins are blocked."));
		assertTrue(check.attacking);
		assertNull(server.join("Bot99"));
		assertNull(server.refusal); // the login packet was dropped
		assertTrue(server.errors.isEmpty());
	}

	@Test
	public void fewerJoinsDoNothingAndTheCountStartsOver() {
		logins(9);
		assertNotNull(server.join("Late"));
		assertFalse(check.attacking);
		assertEquals(0, check.joinCount);
	}

	@Test
	public void aWhitelistedNameGetsInDuringTheAttack() {
		Main.getPlugin().getConfig().set("botattack.values.whitelist", Arrays.asList("Alice"));
		attack();
		assertNotNull(server.join("Alice"));
		assertNull(server.join("Bob"));
		assertTrue(check.attacking);
	}

	@Test
	public void eachSecondTheStaffGetsTheCountAndTheAttackEndsBelowThreeLoginsIn3s() {
		attack();
		for (int i = 0; i < 2; i++)
			assertNull(server.join("X" + i));
		check.lastCheckTime -= 1001;
		check.attackStart -= 3001;
		assertNull(server.join("X2")); // 3 login packets in 3 s: the attack goes on
		assertEquals(Messages.prefix + "§f3 login packets in the last second", staff.messages.get(staff.messages.size() - 1));
		assertTrue(check.attacking);
		check.attackStart -= 3001;
		assertNotNull(server.join("Carl")); // 1 in 3 s: it ends with this one
		assertFalse(check.attacking);
		assertEquals("§eCarl joined the game", staff.messages.get(staff.messages.size() - 1));
	}

	@Test
	public void joinQuitAndKickMessagesAreBlankDuringTheAttack() {
		Main.getPlugin().getConfig().set("botattack.values.whitelist", Arrays.asList("Alice", "Bob"));
		CraftPlayer bob = server.join("Bob");
		attack();
		int before = server.console.messages.size();
		server.join("Alice").quit();
		bob.kickPlayer("bye");
		assertEquals(before, server.console.messages.size()); // nothing was broadcast
		check.attacking = false;
		server.join("Carl").quit();
		assertEquals(Arrays.asList("§eCarl joined the game", "§eCarl left the game"), server.console.messages.subList(before, before + 2));
	}
}
