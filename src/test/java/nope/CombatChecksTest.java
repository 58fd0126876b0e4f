package nope;

import static org.junit.Assert.*;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class CombatChecksTest {
	CraftServer server;
	CraftPlayer staff, bob;
	CraftLivingEntity mob;

	@Before
	public void start() {
		server = CraftServer.start();
		staff = join("Staff");
		staff.setOp(true);
		bob = join("Bob");
		mob = server.spawnEntity(bob.getLocation().add(0, 0, 2));
		bob.setItemInHand(new ItemStack(Material.BOW));
	}

	CraftPlayer join(String name) {
		CraftPlayer p = server.join(name);
		p.sendPluginMessage("MC|Brand", "vanilla".getBytes());
		return p;
	}

	String lastStaffMessage() {
		return staff.messages.get(staff.messages.size() - 1);
	}

	boolean hitAtYaw(float yaw) {
		bob.setRotation(yaw, 0);
		return bob.attack(mob);
	}

	@Test
	public void angleLookingAtTargetPassesAndLowBandIsSuspected() {
		assertTrue(hitAtYaw(0));
		assertEquals(2, staff.messages.size());
		assertTrue(hitAtYaw(30));
		assertEquals(Messages.prefix + "§aBob §fis §bsuspected §ffor using §4Angle §fhack §f[VL: 1, Ping: 0, Chance: Low, Value: 120.0]", lastStaffMessage());
		assertTrue(server.errors.isEmpty());
	}

	@Test
	public void angleMediumAndHighBandsCancelAndHighKicksAtTheCount() {
		assertFalse(hitAtYaw(60));
		assertTrue(lastStaffMessage().endsWith("[VL: 1, Ping: 0, Chance: Medium, Value: 240.0]"));
		for (int vl = 2; vl <= 4; vl++) {
			assertFalse(hitAtYaw(120));
			assertTrue(lastStaffMessage().endsWith("[VL: " + vl + ", Ping: 0, Chance: High, Value: 480.0]"));
		}
		assertNull(bob.kickReason);
		assertFalse(hitAtYaw(120));
		assertEquals("§c§lPAC §cAngle", bob.kickReason);
	}

	@Test
	public void fastBowShotTooSoonIsCancelledAndTold() {
		assertTrue(bob.shootBow(1));
		assertFalse(bob.shootBow(1));
		assertEquals(Messages.prefix + "§aBob §btried §fto use §4FastBow §fhack §f[VL: 1, Ping: 0, Value: shot too fast]", lastStaffMessage());
		assertTrue(server.errors.isEmpty());
	}

	@Test
	public void fastBowKicksAfterRepeatedShots() {
		bob.shootBow(1);
		for (int i = 0; i < 4; i++)
			assertFalse(bob.shootBow(1));
		assertNull(bob.kickReason);
		assertFalse(bob.shootBow(1));
		assertEquals("§c§lPAC §cFastBow", bob.kickReason);
		assertTrue(staff.messages.contains(Messages.prefix + "§aBob §fis §bkicked §ffor using §4FastBow §fhack §f[Ping: 0, Value: shots too fast]"));
	}

	@Test
	public void fastBowShotsFarEnoughApartPass() throws InterruptedException {
		Main.getPlugin().getConfig().set("fastbow.values.delay", 20);
		bob.shootBow(1);
		Thread.sleep(50);
		assertTrue(bob.shootBow(0.5f));
		Thread.sleep(15);
		assertTrue(bob.shootBow(0.5f));
	}

	@Test
	public void interactClickingWaterIsCancelledAndKicked() {
		bob.setItemInHand(null);
		assertFalse(bob.click(Action.RIGHT_CLICK_BLOCK, Material.WATER));
		assertEquals("§c§lPAC §cImpossibleInteract", bob.kickReason);
		assertTrue(staff.messages.contains(Messages.prefix + "§aBob §fis §bkicked §ffor using §4ImpossibleInteract §fhack §f[Ping: 0, Value: clicked a liquid]"));
	}

	@Test
	public void interactLeftClickOnLavaKicksHeldBoatAndStonePass() {
		bob.setItemInHand(new ItemStack(Material.BOAT));
		assertTrue(bob.click(Action.RIGHT_CLICK_BLOCK, Material.STATIONARY_WATER));
		bob.setItemInHand(null);
		assertTrue(bob.click(Action.RIGHT_CLICK_BLOCK, Material.STONE));
		assertNull(bob.kickReason);
		assertFalse(bob.click(Action.LEFT_CLICK_BLOCK, Material.LAVA));
		assertNotNull(bob.kickReason);
	}
}
