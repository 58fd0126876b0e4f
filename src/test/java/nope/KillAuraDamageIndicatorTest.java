/*
 * Drives the KillAura and damage-indicator checks on a test server, with Bob as the suspect, Alice
 * as his target and the op Staff receiving alerts. KillAura tests find Bob's fake player in the
 * check's npcs map, make Bob hit it, and inspect the packets Bob was sent and Staff's alerts.
 * Damage-indicator tests push a metadata packet through the server and read the health the client
 * got.
 */
package nope;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R3.*;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

public class KillAuraDamageIndicatorTest {
	CraftServer server = CraftServer.start();
	/**
	 * JUnit builds a new instance per test, so every test starts its own server with these
	 * players; Alice stands at z 2, the others at z 0.
	 */
	CraftPlayer staff = join("Staff"), bob = join("Bob"), alice = join("Alice");
	/**
	 * Index 8 is KillAura in the registration order PluginStartTest asserts.
	 */
	KillAuraCheck check = (KillAuraCheck) Main.checks.get(8);

	CraftPlayer join(String name) {
		CraftPlayer p = server.join(name);
		p.sendPluginMessage("MC|Brand", "vanilla".getBytes());
		p.setOp(name.equals("Staff"));
		p.setLocation(new Location(p.getWorld(), 0, 64, name.equals("Alice") ? 2 : 0, 0, 0));
		return p;
	}

	<T> T last(Class<T> type) {
		// Scans newest first, so the latest packet of the type wins; null when none was sent.
		List<Packet> sent = bob.getHandle().playerConnection.sent;
		for (int i = sent.size() - 1; i >= 0; i--)
			if (type.isInstance(sent.get(i)))
				return type.cast(sent.get(i));
		return null;
	}

	void hits(int n) {
		for (int i = 0; i < n; i++) {
			// The fake's id is read again on each pass, so later hits land on whatever fake the
			// previous hit left.
			bob.useEntity(check.npcs.get(bob).getEntityId());
			server.tick(2); // the first hit shows the fake: a new entity id
		}
	}

	String lastAlert() {
		return staff.messages.get(staff.messages.size() - 1);
	}

	@Test
	public void killAuraFakePlayerFollowsAndHitsOnItKick() {
		server.tick(2);
		assertFalse(check.npcs.containsKey(staff));
		PacketPlayOutNamedEntitySpawn spawn = last(PacketPlayOutNamedEntitySpawn.class);
		assertEquals(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, last(PacketPlayOutPlayerInfo.class).action);
		assertEquals(check.npcs.get(bob).getEntityId(), spawn.entityId);
		assertTrue(spawn.invisible);
		// The fake first spawns hidden, within a block of x 0 and about three blocks off Bob along
		// z.
		assertTrue(spawn.z >= -3.5 && spawn.z <= -2.5 && spawn.x >= -1 && spawn.x <= 0);
		server.tick(2);
		assertEquals(spawn.entityId, last(PacketPlayOutEntityTeleport.class).entityId);

		// Attacking Alice makes the fake show up visible with her name and UUID; 100 ticks later
		// it is hidden again.
		bob.attack(alice);
		server.tick(2);
		spawn = last(PacketPlayOutNamedEntitySpawn.class);
		assertFalse(spawn.invisible);
		assertEquals("Alice", last(PacketPlayOutPlayerInfo.class).profiles.get(0).getName());
		assertEquals(alice.getUniqueId(), spawn.uuid);
		server.tick(100);
		assertTrue(last(PacketPlayOutNamedEntitySpawn.class).invisible); // pvp-check-time is over

		// Four hits alert with the count and no kick; the fifth kicks.
		hits(4);
		assertTrue(lastAlert(), lastAlert().contains("Bob §fis §bsuspected §ffor using §4KillAura") && lastAlert().contains("Value: 4 hits]"));
		assertNull(bob.kickReason);
		hits(1);
		assertTrue(bob.kickReason.contains("KillAura"));
		assertTrue(server.errors.isEmpty());
	}

	@Test
	public void aUseEntityAtAnotherIdCountsNothing() {
		server.tick(2);
		int before = staff.messages.size();
		bob.useEntity(alice.getEntityId());
		server.tick(1);
		assertEquals(before, staff.messages.size());
		assertFalse(check.rotatingPlayers.containsKey(bob));
	}

	@Test
	public void hitsSpacedPastHitTimeStartOver() {
		server.tick(2);
		hits(4);
		// Moving Bob's last attack time 2001 earlier makes the next hit start a new count: the
		// alert reads 1 hit and no kick follows.
		check.lastAttackTimes.put(bob, check.lastAttackTimes.get(bob) - 2001);
		hits(1);
		assertTrue(lastAlert(), lastAlert().contains("Value: 1 hits]"));
		assertNull(bob.kickReason);
	}

	@Test
	public void deathDropsHisFakePlayer() {
		server.tick(2);
		int id = check.npcs.get(bob).getEntityId();
		// Death drops the fake at once, and a later hit on its old id sends Staff nothing.
		bob.die();
		int before = staff.messages.size();
		assertFalse(check.npcs.containsKey(bob));
		bob.useEntity(id);
		server.tick(4);
		assertEquals(before, staff.messages.size());
		assertFalse(check.npcs.containsKey(bob));
	}

	/**
	 * Returns the health at index 6 that the client received. The packet built here must keep its
	 * health, so a check may change only a replacement packet, and the index 0 entry must arrive
	 * unchanged.
	 */
	Object healthSent(CraftPlayer to, int about, float health) {
		PacketContainer meta = new PacketContainer(PacketType.Play.Server.ENTITY_METADATA);
		meta.getIntegers().write(0, about);
		meta.getWatchableCollectionModifier().write(0, new ArrayList<WrappedWatchableObject>(Arrays.asList(
				new WrappedWatchableObject(0, (byte) 0), new WrappedWatchableObject(6, health))));
		assertTrue(server.sendPacket(to, meta));
		assertEquals(health, meta.getWatchableCollectionModifier().read(0).get(1).getValue());
		List<WrappedWatchableObject> got = to.received.get(to.received.size() - 1).getWatchableCollectionModifier().read(0);
		assertEquals((byte) 0, got.get(0).getValue());
		return got.get(1).getValue();
	}

	@Test
	public void damageIndicatorSendsOthersHealthAsOne() {
		assertEquals(1.0F, healthSent(bob, alice.getEntityId(), 15.0F));
	}

	@Test
	public void healthIsSentUnchangedAboutHimselfAtZeroOrToABypassingPlayer() {
		assertEquals(15.0F, healthSent(bob, bob.getEntityId(), 15.0F));
		assertEquals(0.0F, healthSent(bob, alice.getEntityId(), 0.0F));
		bob.grant(CheckType.DAMAGE_INDICATOR.permission);
		assertEquals(15.0F, healthSent(bob, alice.getEntityId(), 15.0F));
	}
}
