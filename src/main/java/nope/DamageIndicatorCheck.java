package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

public final class DamageIndicatorCheck extends AbstractCheck {
   public DamageIndicatorCheck() {
      super(CheckType.DAMAGE_INDICATOR);
   }

   @Override
   public final void register() {
      try {
         ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(AntiCheat.getPlugin(), new PacketType[]{PacketType.Play.Server.ENTITY_METADATA}) {
            private DamageIndicatorCheck owner;

            public final void onPacketSending(PacketEvent event) {}
         });
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
