package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

final class NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure2 extends PacketAdapter {
  KillAuraCheck outer;
  
  NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure2(KillAuraCheck outer, Plugin plugin, PacketType... packetTypes) {
    super(plugin, packetTypes);
    this.outer = outer;
  }
  
  // Hands each received packet over to the main server thread.
  public final void onPacketReceiving(PacketEvent event) {
    Bukkit.getScheduler().runTask(Main.getPlugin(), new NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure2x1(this, event));
  }
}
