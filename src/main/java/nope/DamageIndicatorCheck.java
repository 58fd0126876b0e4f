/*
 * Rewrites outgoing entity metadata packets so that, for entities other than the receiving player,
 * any positive float at watchable index 6 arrives as 1.0. Players holding the check's permission,
 * or any player while the check is disabled, get packets unchanged. The listener is installed
 * through ProtocolLib when register is called.
 */
package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

public final class DamageIndicatorCheck extends Check {
   public DamageIndicatorCheck() {
      super(CheckType.DAMAGE_INDICATOR);
   }

   @Override
   public final void register() {
      try {
         ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(Main.getPlugin(), PacketType.Play.Server.ENTITY_METADATA) {
            public final void onPacketSending(PacketEvent event) {
               if (!CheckType.DAMAGE_INDICATOR.isEnabled() || event.getPlayer().hasPermission(CheckType.DAMAGE_INDICATOR.permission)) return;
               // The receiving player's own entity is skipped, so their own health value stays
               // accurate.
               if (event.getPacket().getIntegers().read(0) == event.getPlayer().getEntityId()) return;
               // Other entities' health (a living entity's watchable 6) is sent as 1.0
               PacketContainer packet = event.getPacket().deepClone();
               for (WrappedWatchableObject watchable : packet.getWatchableCollectionModifier().read(0)) {
                  // Only positive floats change, so 13.5 becomes 1.0 while 0.0 and non-float
                  // values pass through as sent.
                  if (watchable.getIndex() == 6 && watchable.getValue() instanceof Float && (Float) watchable.getValue() > 0F) watchable.setValue(1.0F);
               }
               event.setPacket(packet);
            }
         });
      } catch (Exception e) {
         // If registration throws, the trace is printed and the plugin keeps running without this
         // listener.
         e.printStackTrace();
      }

   }
}
