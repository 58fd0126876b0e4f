/*
 * Receives ProtocolLib packets of the types given at construction and, for each one, schedules a
 * KillAuraHit task with this listener and the event, so handling happens on the server thread.
 */
package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

final class UseEntityListener extends PacketAdapter {
  KillAuraCheck killAura;
  
  UseEntityListener(KillAuraCheck killAura, Plugin plugin, PacketType... packetTypes) {
    super(plugin, packetTypes);
    this.killAura = killAura;
  }
  
  // Hands each received packet over to the main server thread.
  public final void onPacketReceiving(PacketEvent event) {
    // runTask runs the task on a later server tick, so the task uses the event after this method
    // has returned.
    Bukkit.getScheduler().runTask(Main.getPlugin(), new KillAuraHit(this, event));
  }
}
