package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

final class NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure2 extends PacketAdapter {
  nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nop outer;
  
  NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure2(nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nop outer, Plugin plugin, PacketType... packetTypes) {
    super(plugin, packetTypes);
    this.outer = outer;
  }
  
  // Hands each received packet over to the main server thread.
  public final void onPacketReceiving(PacketEvent event) {
    Bukkit.getScheduler().runTask(nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_nope_28.getPlugin(), new NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure2x1(this, event));
  }
}
