/*
 * Keeps one fake player per online, living, non-exempt player and moves it on a repeating two-tick
 * task. A player who recently damaged a living entity gets the fake placed using the yaw toward
 * that entity and the player's own pitch. Otherwise the fake stays about 2.5 blocks behind the
 * player with a small random offset. Damage events fill targets and entityTargets, a delayed task
 * later clears both, and death drops the player's npc, target and rotation entries. A ProtocolLib
 * USE_ENTITY listener is registered with this check, and updateNpcs repeats the task's body for
 * direct callers.
 */
package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;

import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.util.Vector;

public final class KillAuraCheck extends Check {
	
	/**
	 * An entry means the fake was already spawned, so later runs move it instead of spawning
	 * another.
	 */
	HashMap<Player, FakePlayer> npcs = new HashMap<Player, FakePlayer>();
	/**
	 * A key may map to null when the damaged entity was not a player, so containsKey means "recent
	 * hit" while the value tells whether that hit was on a player.
	 */
	HashMap<Player, Player> targets = new HashMap<Player, Player>();
	HashMap<Player, LivingEntity> entityTargets = new HashMap<Player, LivingEntity>();
	/**
	 * Players listed here take the first branch on every run, which keeps the fake behind them
	 * whatever their target; that branch expects an npcs entry to exist already.
	 */
	HashMap<Player, Integer> rotatingPlayers = new HashMap<Player, Integer>();
	HashMap<Player, Integer> spawnedPlayers = new HashMap<Player, Integer>();
	HashMap<Player, Long> lastAttackTimes = new HashMap<Player, Long>();

	public KillAuraCheck() {
		super(CheckType.KILL_AURA);
	}
	@Override
	public final void handle(PlayerDeathEvent e) {
		Player player = e.getEntity();
		if(spawnedPlayers.containsKey(player)) spawnedPlayers.remove(player);
		// With the entry gone, the next run after respawn spawns a fresh fake for this player.
		if(npcs.containsKey(player)) npcs.remove(player);
		if(targets.containsKey(player)) targets.remove(player);
		if(entityTargets.containsKey(player)) entityTargets.remove(player);
		if(rotatingPlayers.containsKey(player)) rotatingPlayers.remove(player);
	}
	
	@Override
	public final void register() {
		// Runs first after 2 ticks and then every 2 ticks; its body matches updateNpcs, so a
		// change to one should be mirrored in the other.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
			@Override
			public final void run() {
				// The enabled flag is read on each run, so toggling the check takes effect without
				// rescheduling.
				if(!CheckType.KILL_AURA.isEnabled()) return;
				for(Player player : Bukkit.getOnlinePlayers()) {
					if(player.isDead()) continue;
					if(player.hasPermission(CheckType.KILL_AURA.permission) || player.isOp()) continue;
					
					if(rotatingPlayers.containsKey(player)) {
						// Location.add changes the location in place, so the clone keeps the
						// player's real location untouched.
						Location pLoc = player.getLocation().clone();
						Random rnd = new Random();
						// Example: at yaw 0 and pitch 0 the direction is (0, 0, 1), giving vec (0,
						// 0, -2.5), a point 2.5 blocks behind the player.
						double x = pLoc.getDirection().getX() * 2.5;
						double y = pLoc.getDirection().getY() * 2.5;
						double z = pLoc.getDirection().getZ() * 2.5;
						Vector vec = new Vector(-x, -y, -z);
						// nextInt(2) yields 0 or 1, so the X and Z offsets are each -1 or 0, never
						// +1, and Y is not shifted.
						Vector rndVec = new Vector(-1 + rnd.nextInt(2), 0, -1 + rnd.nextInt(2));
						Location loc = pLoc.add(vec).add(rndVec);
						npcs.get(player).update(false, null);
						npcs.get(player).setLocation(loc);
						continue;
					}
					
					// On a player's first run the fake is only spawned at the point behind them;
					// it is moved from the next run on.
					if(!npcs.containsKey(player)) {
						Location pLoc = player.getLocation().clone();
						Random rnd = new Random();
						double x = pLoc.getDirection().getX() * 2.5;
						double y = pLoc.getDirection().getY() * 2.5;
						double z = pLoc.getDirection().getZ() * 2.5;
						Vector vec = new Vector(-x, -y, -z);
						Vector rndVec = new Vector(-1 + rnd.nextInt(2), 0, -1 + rnd.nextInt(2));
						Location loc = pLoc.add(vec).add(rndVec);
						NpcInfo info = new NpcInfo(player, loc, true);
						FakePlayer npc = new NmsProvider().nms;
						npc.spawn(player, info);
						npcs.put(player, npc);
					} else {
						if(!targets.containsKey(player)) {
							// No recent target: keep the fake player behind the player
							Location pLoc = player.getLocation().clone();
							Random rnd = new Random();
							double x = pLoc.getDirection().getX() * 2.5;
							double y = pLoc.getDirection().getY() * 2.5;
							double z = pLoc.getDirection().getZ() * 2.5;
							Vector vec = new Vector(-x, -y, -z);
							Vector rndVec = new Vector(-1 + rnd.nextInt(2), 0, -1 + rnd.nextInt(2));
							Location loc = pLoc.add(vec).add(rndVec);
							npcs.get(player).update(true, null);
							npcs.get(player).setLocation(loc);
							continue;
						}
						
						Location pLoc = player.getLocation().clone();
						Random rnd = new Random();
						// Pitch below -25 (looking upward) scales the toward-target direction by
						// 3.5, otherwise by 0.05, which leaves the fake almost level with the
						// player horizontally.
						double x = getDirection(getYaw(player, entityTargets.get(player)), pLoc.getPitch()).getX() * (player.getLocation().getPitch() < -25 ? 3.5 : 0.05);
						// Multiplication binds first, so at pitch -25 or above y is the
						// direction's Y plus 1.35 * 2.3 = 3.105; at pitch 0 toward a target due
						// south that gives vec (0, 3.105, 0.05).
						double y = getDirection(getYaw(player, entityTargets.get(player)), pLoc.getPitch()).getY() + (player.getLocation().getPitch() < -25 ? 0 : 1.35) * 2.3;
						double z = getDirection(getYaw(player, entityTargets.get(player)), pLoc.getPitch()).getZ() * (player.getLocation().getPitch() < -25 ? 3.5 : 0.05);
						// Below -30 the horizontal part is negated. Example: at pitch -40 the
						// horizontal offset is 3.5 * cos 40° ≈ 2.68 blocks away from the target.
						// Between -30 and -25 the fake sits the same distance toward the target
						// instead.
						Vector vec = new Vector(player.getLocation().getPitch() < -30 ? -x : x, y , player.getLocation().getPitch() < -30 ? -z : z);
						Vector rndVec = new Vector(-1 + rnd.nextInt(2), 0, -1 + rnd.nextInt(2));
						Location loc = pLoc.add(vec).add(rndVec);
						
						// targets holds null for non-player victims, so a player is passed to
						// update only when one was hit.
						if(targets.get(player) != null) {
							npcs.get(player).update(false, targets.get(player));
						} else {
							npcs.get(player).update(false, null);
						}
						npcs.get(player).setLocation(loc);
					}
				}
			}
		}, 2, 2);
		
		
		try {
			// The exception is only printed, so a failed registration still leaves the repeating
			// task running.
			ProtocolLibrary.getProtocolManager().addPacketListener(new UseEntityListener(this, Main.getPlugin(), PacketType.Play.Client.USE_ENTITY));
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public final void updateNpcs() {
		if(!CheckType.KILL_AURA.isEnabled()) return;
		for(Player p : Bukkit.getOnlinePlayers()) {
			if(p.isDead()) continue;
			if(p.hasPermission(CheckType.KILL_AURA.permission) || p.isOp()) continue;
			
			if(rotatingPlayers.containsKey(p)) {
				Location pLoc = p.getLocation().clone();
				Random rnd = new Random();
				double x = pLoc.getDirection().getX() * 2.5;
				double y = pLoc.getDirection().getY() * 2.5;
				double z = pLoc.getDirection().getZ() * 2.5;
				Vector vec = new Vector(-x, -y, -z);
				Vector rndVec = new Vector(-1 + rnd.nextInt(2), 0, -1 + rnd.nextInt(2));
				Location loc = pLoc.add(vec).add(rndVec);
				npcs.get(p).update(false, null);
				npcs.get(p).setLocation(loc);
				continue;
			}
			
			if(!npcs.containsKey(p)) {
				Location pLoc = p.getLocation().clone();
				Random rnd = new Random();
				double x = pLoc.getDirection().getX() * 2.5;
				double y = pLoc.getDirection().getY() * 2.5;
				double z = pLoc.getDirection().getZ() * 2.5;
				Vector vec = new Vector(-x, -y, -z);
				Vector rndVec = new Vector(-1 + rnd.nextInt(2), 0, -1 + rnd.nextInt(2));
				Location loc = pLoc.add(vec).add(rndVec);
				NpcInfo info = new NpcInfo(p, loc, true);
				FakePlayer npc = new NmsProvider().nms;
				npc.spawn(p, info);
				npcs.put(p, npc);
			} else {
				if(!targets.containsKey(p)) {
					// No recent target: keep the fake player behind the player
					Location pLoc = p.getLocation().clone();
					Random rnd = new Random();
					double x = pLoc.getDirection().getX() * 2.5;
					double y = pLoc.getDirection().getY() * 2.5;
					double z = pLoc.getDirection().getZ() * 2.5;
					Vector vec = new Vector(-x, -y, -z);
					Vector rndVec = new Vector(-1 + rnd.nextInt(2), 0, -1 + rnd.nextInt(2));
					Location loc = pLoc.add(vec).add(rndVec);
					npcs.get(p).update(true, null);
					npcs.get(p).setLocation(loc);
					continue;
				}
				
				Location pLoc = p.getLocation().clone();
				Random rnd = new Random();
				double x = getDirection(getYaw(p, entityTargets.get(p)), pLoc.getPitch()).getX() * (p.getLocation().getPitch() < -25 ? 3.5 : 0.05);
				double y = getDirection(getYaw(p, entityTargets.get(p)), pLoc.getPitch()).getY() + (p.getLocation().getPitch() < -25 ? 0 : 1.35) * 2.3;
				double z = getDirection(getYaw(p, entityTargets.get(p)), pLoc.getPitch()).getZ() * (p.getLocation().getPitch() < -25 ? 3.5 : 0.05);
				Vector vec = new Vector(p.getLocation().getPitch() < -30 ? -x : x, y , p.getLocation().getPitch() < -30 ? -z : z);
				Vector rndVec = new Vector(-1 + rnd.nextInt(2), 0, -1 + rnd.nextInt(2));
				Location loc = pLoc.add(vec).add(rndVec);
				
				if(targets.get(p) != null) {
					npcs.get(p).update(false, targets.get(p));
				} else {
					npcs.get(p).update(false, null);
				}
				npcs.get(p).setLocation(loc);
			}
		}
	}
	
	// Yaw in degrees from the player towards the given entity
	static float getYaw(Player p, LivingEntity ent) {
	    // atan(x / z) handles targets on the positive Z side, and the two branches correct the
	    // quadrants with negative Z. Examples: dx 1, dz 1 gives -45; dx -1, dz -1 gives 135; dx 1,
	    // dz -1 gives -135.
	    double x = ent.getLocation().getX() - p.getLocation().getX();
	    double z = ent.getLocation().getZ() - p.getLocation().getZ();
	    float newYaw = (float)Math.toDegrees(-Math.atan(x / z));
	    if (z < 0.0D && x < 0.0D) {
	      newYaw = (float)(90.0D + Math.toDegrees(Math.atan(z / x)));
	    } else if (z < 0.0D && x > 0.0D) {
	      newYaw = (float)(-90.0D + Math.toDegrees(Math.atan(z / x)));
	    }
	    
	    return newYaw;
	}
	
	@Override
	public final void handle(EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Player) {
			final Player damager = (Player)e.getDamager();
			// Only the first hit inside the window is recorded; later hits neither replace the
			// target nor extend the timer.
			if(!targets.containsKey(damager)) {
				if(!(e.getEntity() instanceof LivingEntity)) return;
				if(e.getEntity() instanceof Player) {
					targets.put(damager, (Player) e.getEntity());
					entityTargets.put(damager, (LivingEntity) e.getEntity());
				} else {
					// A null value keeps containsKey true while entityTargets still supplies the
					// entity used for the yaw.
					targets.put(damager, null);
					entityTargets.put(damager, (LivingEntity) e.getEntity());
				}
				
				// The delay is read from the config in ticks, and when it runs out both entries
				// are removed together.
				Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {
					@Override
					public final void run() {
						if(targets.containsKey(damager)) targets.remove(damager);
						if(entityTargets.containsKey(damager)) entityTargets.remove(damager);
					}
				}, Main.getPlugin().getConfig().getLong("killaura.values.pvp-check-time"));
			}
		}
	}
	
	/**
	 * Same formula as Bukkit's Location.getDirection, but the yaw and pitch are supplied by the
	 * caller; yaw 90 with pitch 0 gives (-1, 0, 0).
	 */
	public static Vector getDirection(double yaw, double pitch) {
        Vector vector = new Vector();
        
        vector.setY(-Math.sin(Math.toRadians(pitch)));

        double xz = Math.cos(Math.toRadians(pitch));

        vector.setX(-xz * Math.sin(Math.toRadians(yaw)));
        vector.setZ(xz * Math.cos(Math.toRadians(yaw)));

        return vector;
    }
}
