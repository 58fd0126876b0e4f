package nope;

import static nope.PacCommandTest.after;
import static nope.PacCommandTest.join;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class AlertsTest {
	static final String P = Messages.prefix;

	static void moveWithFullChest(CraftPlayer p) {
		p.openInventory(new ItemStack(Material.STONE, 1));
		p.move(p.getLocation().add(0.2, 0, 0));
	}

	static String tried(String name, int vl) {
		return P + "§a" + name + " §btried §fto use §4MoreInventory §fhack §f[VL: " + vl + ", Ping: 0, Value: moved with an open inventory]";
	}

	@Test
	public void anOpSeesWhatAPlayerTriedWithLevelPingChanceAndValue() {
		CraftServer server = CraftServer.start();
		CraftPlayer alice = join(server, "Alice");
		alice.setOp(true);
		CraftPlayer bob = join(server, "Bob");
		bob.setPing(42);
		assertEquals(Arrays.asList(P + "§aBob §btried §fto use §4MoreInventory §fhack §f[VL: 1, Ping: 42, Value: moved with an open inventory]"),
				after(alice.messages, () -> moveWithFullChest(bob)));
		CraftLivingEntity zombie = server.spawnEntity(bob.getLocation().add(0, 0, 3));
		bob.setRotation(12, 0); // a miss of 12 degrees at 3 blocks: 108, between low (100) and medium (200)
		String angle = after(alice.messages, () -> bob.attack(zombie)).get(0);
		assertTrue(angle, angle.startsWith(P + "§aBob §fis §bsuspected §ffor using §4Angle §fhack §f[VL: 1, Ping: 42, Chance: Low, Value: 10"));
		assertTrue(bob.messages.stream().noneMatch(m -> m.contains("hack")));
		assertTrue(server.errors.isEmpty());
	}

	@Test
	public void noAlertWhileWarnMsgIsFalse() {
		CraftServer server = CraftServer.start();
		CraftPlayer alice = join(server, "Alice");
		alice.setOp(true);
		CraftPlayer bob = join(server, "Bob");
		Main.getPlugin().getConfig().set("warn-msg", false);
		assertEquals(Collections.emptyList(), after(alice.messages, () -> moveWithFullChest(bob)));
	}

	@Test
	public void onlyHoldersOfTheNotificationNodeAmongNonOps() {
		CraftServer server = CraftServer.start();
		CraftPlayer alice = join(server, "Alice");
		alice.grant("phoenix.notification");
		CraftPlayer carol = join(server, "Carol");
		CraftPlayer bob = join(server, "Bob");
		int seen = carol.messages.size();
		moveWithFullChest(bob);
		assertEquals(tried("Bob", 1), alice.messages.get(alice.messages.size() - 1));
		assertEquals(seen, carol.messages.size());
	}

	@Test
	public void theLevelAddsUpPerPlayerAndALeaverIsDropped() {
		CraftServer server = CraftServer.start();
		CraftPlayer alice = join(server, "Alice");
		alice.setOp(true);
		CraftPlayer bob = join(server, "Bob");
		CraftPlayer carol = join(server, "Carol");
		assertEquals(Arrays.asList(tried("Bob", 1)), after(alice.messages, () -> moveWithFullChest(bob)));
		assertEquals(Arrays.asList(tried("Bob", 2)), after(alice.messages, () -> moveWithFullChest(bob)));
		assertEquals(2, CheatAlerts.getViolationList(bob).getCount(CheckType.MORE_INVENTORY));
		bob.quit();
		assertEquals(Arrays.asList(tried("Carol", 1)), after(alice.messages, () -> moveWithFullChest(carol)));
		assertNull(CheatAlerts.getViolationList(bob));
	}

	@Test
	public void kickTypeZeroTellsTheStaffAndRunsTheActions() {
		CraftServer server = CraftServer.start();
		CraftPlayer alice = join(server, "Alice");
		alice.setOp(true);
		CraftPlayer bob = join(server, "Bob");
		assertEquals(Arrays.asList(P + "§aBob §fis §bkicked §ffor using §4ImpossibleInteract §fhack §f[Ping: 0, Value: clicked a liquid]",
				"§eBob left the game"),
				after(alice.messages, () -> bob.click(Action.RIGHT_CLICK_BLOCK, Material.WATER)));
		assertEquals("§c§lPAC §cImpossibleInteract", bob.kickReason);
		assertFalse(bob.isOnline());
		assertTrue(server.console.messages.contains("Kicked Bob: §c§lPAC §cImpossibleInteract"));
	}
}
