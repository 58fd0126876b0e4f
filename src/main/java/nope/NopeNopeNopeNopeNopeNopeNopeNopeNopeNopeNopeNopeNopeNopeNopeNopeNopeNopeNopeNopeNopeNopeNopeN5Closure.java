package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

final class NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeN5Closure extends PacketAdapter {
     private KillAuraWatcher owner;

     NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeN5Closure(KillAuraWatcher owner, Plugin plugin, PacketType... packetTypes) {
          super(plugin, packetTypes);
          this.owner = owner;
     }

     public final void onPacketReceiving(PacketEvent e) {
          if (CheckType.KILL_AURA.isEnabled()) {
               Player player = e.getPlayer();
               CheckType check = CheckType.KILL_AURA;
               if (player.hasPermission(check.permission) && this.owner.counts.containsKey(player)) {
                    this.owner.counts.get(player).hits++;
               }
          }

     }
}
