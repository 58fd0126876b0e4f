/*
 * Exercises the speed, head-roll and more-inventory checks by moving Bob on a fresh test server,
 * with the op Staff receiving alerts. Each test moves Bob to offsets from his starting spot, ticks
 * the server, then checks where he ended up, what the console, Staff and Bob were told, and
 * whether he was kicked.
 */
package nope;

import static org.junit.Assert.*;

import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.Test;

public class MovementChecksTest {
	CraftServer server;
	CraftPlayer staff, bob;
	Location start;

	/**
	 * Runs before every test so each gets a new server; start is Bob's spawn location, the base
	 * for at.
	 */
	@Before
	public void start() {
		server = CraftServer.start();
		staff = join("Staff");
		staff.setOp(true);
		bob = join("Bob");
		start = bob.getLocation();
	}

	CraftPlayer join(String name) {
		CraftPlayer p = server.join(name);
		p.sendPluginMessage("MC|Brand", "vanilla".getBytes());
		return p;
	}

	Location at(double dx, double dy, double dz) {
		// Cloning keeps repeated offsets from shifting start.
		return start.clone().add(dx, dy, dz);
	}

	String lastStaffMessage() {
		return staff.messages.get(staff.messages.size() - 1);
	}

	@Test
	public void speedWalkingTooFarIsSentBack() {
		// A 2-block step is pulled back to the start; the debug lines go to the console, not to
		// Bob, and a second try is pulled back too.
		assertTrue(bob.move(at(2, 0, 0)));
		server.tick(5);
		assertEquals(start.getX(), bob.getLocation().getX(), 0);
		assertTrue(server.console.messages.contains("§adist: 2.0"));
		assertTrue(server.console.messages.contains("§chx"));
		assertFalse(bob.messages.contains("§adist: 2.0") || bob.messages.contains("§chx"));
		assertTrue(bob.move(at(2, 0, 0)));
		server.tick(5);
		assertEquals(start.getX(), bob.getLocation().getX(), 0);
		assertTrue(server.errors.isEmpty());
	}

	@Test
	public void speedWalkingWithinTheLimitPlusPingPasses() {
		// With ping 50 a 1.9-block step is kept.
		bob.setPing(50);
		bob.move(at(1.9, 0, 0));
		server.tick(5);
		assertEquals(start.getX() + 1.9, bob.getLocation().getX(), 1e-9);
		assertTrue(server.console.messages.contains("§6ping:50   §dto:0.5"));
	}

	@Test
	public void speedSprintingIs17OnTheGroundAnd23InTheAir() {
		bob.setSprinting(true);
		bob.setOnGround(false);
		// A 2-block step while sprinting in the air passes; the same step on the ground is pulled
		// back to x plus 2.
		bob.move(at(2, 0, 0));
		server.tick(5);
		assertEquals(start.getX() + 2, bob.getLocation().getX(), 0);
		bob.setOnGround(true);
		bob.move(at(4, 0, 0));
		server.tick(5);
		assertEquals(start.getX() + 2, bob.getLocation().getX(), 0);
	}

	@Test
	public void speedSkipsATeleportInBetweenAndFlying() {
		bob.move(at(2, 0, 0));
		server.tick(1);
		bob.move(at(4, 0, 0));
		// A teleport after a move keeps the move from being pulled back; a world change raises no
		// error, and a 5-block step while flying passes.
		bob.teleport(at(0, 0, 10));
		server.tick(5);
		assertEquals(start.getZ() + 10, bob.getLocation().getZ(), 0);
		bob.move(at(2, 0, 10));
		bob.teleport(new Location(new WorldServer(server.getServer(), "nether").getWorld(), 0, 64, 0));
		server.tick(5);
		assertTrue(server.errors.isEmpty());
		bob.setFlying(true);
		Location from = bob.getLocation();
		bob.move(from.clone().add(5, 0, 0));
		server.tick(5);
		assertEquals(from.getX() + 5, bob.getLocation().getX(), 0);
	}

	@Test
	public void headRollAbove90IsTurnedTo89AndKicked() {
		// Pitch 100 cancels the move, is set to 89 and kicks Bob, and Staff gets a kick alert with
		// his ping.
		bob.setRotation(0, 100);
		assertFalse(bob.move(at(0.1, 0, 0)));
		assertEquals(89f, bob.getLocation().getPitch(), 0);
		assertEquals("§c§lPAC §cHeadRoll", bob.kickReason);
		assertTrue(staff.messages.contains(Messages.prefix + "§aBob §fis §bkicked §ffor using §4HeadRoll §fhack §f[Ping: 0]"));
	}

	@Test
	public void headRollBelowMinus90IsTurnedToMinus89() {
		bob.setRotation(0, -95);
		bob.move(at(0.1, 0, 0));
		assertEquals(-89f, bob.getLocation().getPitch(), 0);
		assertNotNull(bob.kickReason);
	}

	@Test
	public void headRollSkipsOpsAndTheBypassNode() {
		CraftPlayer al = join("Al");
		// The bypass permission for Bob and op for Al each let pitch 100 pass without a kick.
		bob.grant(CheckType.HEAD_ROLL.permission);
		al.setOp(true);
		for (CraftPlayer p : new CraftPlayer[] { bob, al }) {
			p.setRotation(0, 100);
			assertTrue(p.move(p.getLocation().add(0.1, 0, 0)));
			assertNull(p.kickReason);
		}
	}

	@Test
	public void moreInventoryMoveWithItemsIsCancelledClosedAndTold() {
		// A sideways move with an item in the open inventory is cancelled and alerts Staff at
		// violation level 1.
		bob.openInventory(new ItemStack(Material.STONE));
		assertFalse(bob.move(at(0, 0, 1)));
		assertEquals(start.getZ(), bob.getLocation().getZ(), 0);
		assertEquals(5, bob.getOpenInventory().getTopInventory().getSize());
		assertEquals(Messages.prefix + "§aBob §btried §fto use §4MoreInventory §fhack §f[VL: 1, Ping: 0, Value: moved with an open inventory]", lastStaffMessage());
	}

	@Test
	public void moreInventoryPassesEmptyInventoryStraightUpAndVelocity() {
		// No count comes from an empty inventory, a straight-up move, or a move while Bob has a
		// velocity.
		bob.openInventory();
		assertTrue(bob.move(at(1, 0, 0)));
		bob.openInventory(new ItemStack(Material.STONE));
		assertTrue(bob.move(bob.getLocation().add(0, 1, 0)));
		bob.setVelocity(new Vector(0.5, 0, 0));
		assertTrue(bob.move(bob.getLocation().add(1, 0, 0)));
		assertEquals(0, CheatAlerts.getViolationList(bob).getCount(CheckType.MORE_INVENTORY));
	}
}
