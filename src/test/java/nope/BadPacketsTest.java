package nope;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

public class BadPacketsTest {
	private CraftServer server;
	private CraftPlayer alice;

	@Before
	public void start() {
		server = CraftServer.start();
		Main.getPlugin().getConfig().set("spam.enabled", false); // AntiSpam would count the blocked lines too
		alice = server.join("Alice");
		alice.sendPluginMessage("MC|Brand", "vanilla".getBytes());
		alice.setOp(true);
	}

	@After
	public void noErrors() {
		assertTrue(server.errors.isEmpty());
	}

	private String last(CraftPlayer p) {
		return p.messages.isEmpty() ? null : p.messages.get(p.messages.size() - 1);
	}

	@Test
	public void chatWaitsForTheBrandAndNoBrandRunsTheActions() {
		CraftPlayer bob = server.join("Bob");
		bob.chat("hi");
		assertFalse(server.console.messages.contains("<Bob> hi"));
		server.tick(99);
		assertTrue(bob.isOnline());
		server.tick(1);
		assertEquals("§c§lPAC §cBadPackets", bob.kickReason);
		assertTrue(alice.messages.contains(Messages.prefix + "§aBob §fis §bkicked §ffor using §4BadPackets §fhack §f[Ping: 0]"));
	}

	@Test
	public void whenTheActionsLeaveHimOnlineTheCheckKicksHim() {
		Main.getPlugin().getConfig().set("actions", new ArrayList<String>());
		CraftPlayer bob = server.join("Bob");
		server.tick(100);
		assertTrue(bob.isOnline());
		server.tick(1);
		assertEquals(Messages.prefix + "§cBadPackets §bdetected !", bob.kickReason);
	}

	@Test
	public void theBrandInTimeLetsChatAndCommandsThrough() {
		CraftPlayer bob = server.join("Bob");
		assertFalse(bob.command("pac"));
		server.tick(50);
		bob.sendPluginMessage("MC|Brand", "vanilla".getBytes());
		assertTrue(bob.command("pac"));
		bob.chat("hi");
		assertTrue(server.console.messages.contains("<Bob> hi"));
		int told = alice.messages.size();
		server.tick(60);
		assertNull(bob.kickReason);
		assertEquals(told, alice.messages.size());
	}

	private int move(CraftPlayer p, int packets) {
		int dropped = p.packetsDropped;
		for (int i = 0; i < packets; i++)
			p.sendPacket(new PacketContainer(i % 2 == 0 ? PacketType.Play.Client.POSITION : PacketType.Play.Client.POSITION_LOOK));
		return p.packetsDropped - dropped;
	}

	@Test
	public void movementPacketsOverTheLimitAreCancelledAndReported() {
		CraftPlayer bob = server.join("Bob");
		bob.sendPluginMessage("MC|Brand", "vanilla".getBytes());
		assertEquals(7, move(bob, 1 + 30)); // the first opens the window, 22 and one more pass
		Main.badPackets.packetWindows.get(bob).time -= 1001;
		assertEquals(0, move(bob, 1));
		assertEquals(Messages.prefix + "§aBob §btried §fto use §4BadPackets §fhack §f[VL: 1, Ping: 0, Value: sent 30 packets in 1 seconds]", last(alice));
		assertEquals(1, move(bob, 24)); // a new window
	}

	@Test
	public void aWindowWithinTheLimitIsNotReported() {
		CraftPlayer bob = server.join("Bob");
		bob.sendPluginMessage("MC|Brand", "vanilla".getBytes());
		int told = alice.messages.size();
		assertEquals(0, move(bob, 1 + 22));
		Main.badPackets.packetWindows.get(bob).time -= 1001;
		assertEquals(0, move(bob, 1));
		assertEquals(told, alice.messages.size());
	}

	@Test
	public void theListenerHandsEveryEventToTheChecks() {
		final List<Class<?>> seen = new ArrayList<Class<?>>();
		Main.checks.add(new Check(CheckType.SPEED) {
			@Override public void handle(PlayerMoveEvent e) { seen.add(e.getClass()); }
			@Override public void handle(AsyncPlayerPreLoginEvent e) { seen.add(e.getClass()); }
			@Override public void handle(PlayerJoinEvent e) { seen.add(e.getClass()); }
			@Override public void handle(PlayerQuitEvent e) { seen.add(e.getClass()); }
			@Override public void handle(PlayerTeleportEvent e) { seen.add(e.getClass()); }
			@Override public void handle(SignChangeEvent e) { seen.add(e.getClass()); }
			@Override public void handle(PlayerKickEvent e) { seen.add(e.getClass()); }
			@Override public void handle(PlayerCommandPreprocessEvent e) { seen.add(e.getClass()); }
			@Override public void handle(PlayerDeathEvent e) { seen.add(e.getClass()); }
			@Override public void handle(AsyncPlayerChatEvent e) { seen.add(e.getClass()); }
			@Override public void handle(PlayerInteractEvent e) { seen.add(e.getClass()); }
			@Override public void handle(EntityShootBowEvent e) { seen.add(e.getClass()); }
			@Override public void handle(EntityDamageByEntityEvent e) { seen.add(e.getClass()); }
		});
		CraftPlayer bob = server.join("Bob");
		bob.move(bob.getLocation().add(0.1, 0, 0));
		bob.teleport(bob.getLocation().add(0, 0, 1));
		bob.writeSign("hi");
		bob.command("pac");
		bob.chat("hi");
		bob.click(Action.LEFT_CLICK_AIR, Material.AIR);
		bob.setItemInHand(new ItemStack(Material.BOW, 1));
		bob.shootBow(1.0F);
		bob.attack(server.spawnEntity(bob.getLocation()));
		bob.die();
		bob.kickPlayer("bye");
		server.join("Carl").quit();
		assertEquals(Arrays.<Class<?>>asList(AsyncPlayerPreLoginEvent.class, PlayerJoinEvent.class, PlayerMoveEvent.class,
				PlayerTeleportEvent.class, SignChangeEvent.class, PlayerCommandPreprocessEvent.class, AsyncPlayerChatEvent.class,
				PlayerInteractEvent.class, EntityShootBowEvent.class, EntityDamageByEntityEvent.class, PlayerDeathEvent.class,
				PlayerKickEvent.class, PlayerQuitEvent.class, AsyncPlayerPreLoginEvent.class, PlayerJoinEvent.class,
				PlayerQuitEvent.class), seen);
	}
}
