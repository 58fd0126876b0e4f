package nope;

import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

// On the main thread: a USE_ENTITY packet aimed at the sender's own fake player is a KillAura hit.
final class NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure2x1 implements Runnable {
  private final NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure2 closure;
  private final PacketEvent event;

  NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure2x1(NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure2 closure, PacketEvent event) {
    this.closure = closure;
    this.event = event;
  }

  public final void run() {
    if (!CheckType.KILL_AURA.isEnabled()) return;
    Player player = event.getPlayer();
    if (player.hasPermission(CheckType.KILL_AURA.permission)) return;
    KillAuraCheck outer = closure.outer;
    FakePlayer npc = outer.npcs.get(player);
    if (npc == null || event.getPacket().getIntegers().read(0) != npc.getEntityId()) return;
    FileConfiguration config = Main.getPlugin().getConfig();
    long now = System.currentTimeMillis();
    Long last = outer.lastAttackTimes.get(player);
    Integer hits = outer.rotatingPlayers.get(player);
    hits = hits != null && last != null && now - last <= config.getLong(CheckType.KILL_AURA.thresholds[0]) ? hits + 1 : 1;
    outer.lastAttackTimes.put(player, now);
    if (hits < config.getInt(CheckType.KILL_AURA.thresholds[1])) {
      outer.rotatingPlayers.put(player, hits);
      CheatAlerts.sendInfo(new Violation(CheckType.KILL_AURA, player.getName(), -1, hits + " hits", 1f, 4));
    } else {
      outer.rotatingPlayers.remove(player);
      PlayerState.runActions(new Violation(CheckType.KILL_AURA, player.getName(), -1, hits + " hits", 1f, 0));
    }
  }
}
