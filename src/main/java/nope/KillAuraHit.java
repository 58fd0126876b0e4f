package nope;

import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

// On the main thread: a USE_ENTITY packet aimed at the sender's own fake player is a KillAura hit.
final class KillAuraHit implements Runnable {
  private final UseEntityListener packetListener;
  private final PacketEvent event;

  KillAuraHit(UseEntityListener packetListener, PacketEvent event) {
    this.packetListener = packetListener;
    this.event = event;
  }

  public final void run() {
    if (!CheckType.KILL_AURA.isEnabled()) return;
    Player player = event.getPlayer();
    if (player.hasPermission(CheckType.KILL_AURA.permission)) return;
    KillAuraCheck killAura = packetListener.killAura;
    FakePlayer npc = killAura.npcs.get(player);
    if (npc == null || event.getPacket().getIntegers().read(0) != npc.getEntityId()) return;
    FileConfiguration config = Main.getPlugin().getConfig();
    long now = System.currentTimeMillis();
    Long last = killAura.lastAttackTimes.get(player);
    Integer hits = killAura.rotatingPlayers.get(player);
    hits = hits != null && last != null && now - last <= config.getLong(CheckType.KILL_AURA.thresholds[0]) ? hits + 1 : 1;
    killAura.lastAttackTimes.put(player, now);
    if (hits < config.getInt(CheckType.KILL_AURA.thresholds[1])) {
      killAura.rotatingPlayers.put(player, hits);
      CheatAlerts.sendInfo(new Violation(CheckType.KILL_AURA, player.getName(), -1, hits + " hits", 1f, 4));
    } else {
      killAura.rotatingPlayers.remove(player);
      PlayerState.runActions(new Violation(CheckType.KILL_AURA, player.getName(), -1, hits + " hits", 1f, 0));
    }
  }
}
