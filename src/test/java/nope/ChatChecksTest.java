package nope;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ChatChecksTest {
	private CraftServer server;
	private CraftPlayer bob;

	@Before
	public void start() {
		server = CraftServer.start();
		bob = server.join("Bob");
		bob.sendPluginMessage("MC|Brand", "vanilla".getBytes());
	}

	@After
	public void noErrors() {
		assertTrue(server.errors.isEmpty());
	}

	private String last(CraftPlayer p) {
		return p.messages.isEmpty() ? null : p.messages.get(p.messages.size() - 1);
	}

	@Test
	public void antiSpamCancelsAChatWithinTheCooldown() {
		bob.chat("hello");
		assertEquals("<Bob> hello", last(bob));
		bob.chat("hello again");
		assertEquals(Messages.prefix + Messages.spamMessage, last(bob));
		assertFalse(server.console.messages.contains("<Bob> hello again"));
	}

	@Test
	public void theCooldownCountsFromTheLastAcceptedMessage() throws InterruptedException {
		Main.getPlugin().getConfig().set("spam.values.chat-cooldown", 1000);
		bob.chat("one");
		Thread.sleep(300);
		bob.chat("two");
		assertEquals(Messages.prefix + Messages.spamMessage, last(bob));
		Thread.sleep(800);
		bob.chat("three");
		assertEquals("<Bob> three", last(bob));
	}

	@Test
	public void commandsAreCountedApartWithTheirOwnCooldown() {
		Main.getPlugin().getConfig().set("spam.values.chat-cooldown", 0);
		bob.chat("hi");
		assertTrue(bob.command("pac"));
		bob.chat("hi");
		assertEquals("<Bob> hi", last(bob));
		assertFalse(bob.command("pac"));
		assertEquals(Messages.prefix + Messages.spamMessage, last(bob));
	}

	@Test
	public void bypassOpsAndADisabledCheckAreNotChecked() {
		CraftPlayer alice = server.join("Alice");
		alice.sendPluginMessage("MC|Brand", "vanilla".getBytes());
		alice.setOp(true);
		bob.grant(CheckType.SPAM.permission);
		for (CraftPlayer p : Arrays.asList(alice, bob)) {
			p.chat("a");
			p.chat("b");
			assertEquals("<" + p.getName() + "> b", last(p));
		}
		CraftPlayer carl = server.join("Carl");
		carl.sendPluginMessage("MC|Brand", "vanilla".getBytes());
		Main.getPlugin().getConfig().set("spam.enabled", false);
		carl.chat("a");
		carl.chat("b");
		assertEquals("<Carl> b", last(carl));
	}

	@Test
	public void asciiCancelsChatOutsideAscii() {
		bob.chat("naïve");
		assertEquals(Messages.prefix + Messages.asciiMessage, last(bob));
		assertFalse(server.console.messages.contains("<Bob> naïve"));
	}

	@Test
	public void asciiCancelsACommandAndASign() {
		assertFalse(bob.command("pac ☺"));
		assertEquals(Messages.prefix + Messages.asciiMessage, last(bob));
		bob.messages.clear();
		assertFalse(bob.writeSign("hi", "☺"));
		assertEquals(Arrays.asList(Messages.prefix + Messages.asciiMessage), bob.messages);
		assertTrue(bob.writeSign("plain", "ascii"));
	}

	@Test
	public void turkishLettersAndIgnoredCharactersGoThrough() {
		Main.getPlugin().getConfig().set("spam.enabled", false);
		bob.chat("Günaydın çocuklar ĞÜŞÖÇ");
		assertEquals("<Bob> Günaydın çocuklar ĞÜŞÖÇ", last(bob));
		bob.chat("un café");
		assertEquals("<Bob> un café", last(bob));
		bob.chat("İstanbul");
		assertEquals(Messages.prefix + Messages.asciiMessage, last(bob));
	}
}
