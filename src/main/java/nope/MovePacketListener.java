package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import nope.BadPacketsListener.ObjectInfo;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

final class MovePacketListener extends PacketAdapter {
    private BadPacketsListener badPackets;

    MovePacketListener(BadPacketsListener badPackets, final Plugin plugin, final PacketType... packetTypes) {
        super(plugin, packetTypes);
        this.badPackets = badPackets;
    }

    // Counts movement packets per player within a time window; once the count exceeds the limit,
    // further packets are cancelled and the overflow is reported when the window expires.
    public final void onPacketReceiving(final PacketEvent e) {
        if (!CheckType.BAD_PACKETS.isEnabled()) {
            return;
        }
        final Player player;
        if ((player = e.getPlayer()).hasPermission(CheckType.BAD_PACKETS.permission) || player.isOp()) {
            return;
        }
        if (e.getPacketType() == PacketType.Play.Client.POSITION || e.getPacketType() == PacketType.Play.Client.POSITION_LOOK) {
            if (!this.badPackets.infos.containsKey(e.getPlayer())) {
                final ObjectInfo info;
                (info = this.badPackets.new ObjectInfo()).count = 0;
                info.time = System.currentTimeMillis();
                this.badPackets.infos.put(player, info);
                return;
            }
            if (this.badPackets.infos.get(player).time + Main.getPlugin().getConfig().getLong(CheckType.BAD_PACKETS.thresholds[0]) < System.currentTimeMillis()) {
                final ObjectInfo info2;
                if ((info2 = this.badPackets.infos.get(player)).count > Main.getPlugin().getConfig().getInt(CheckType.BAD_PACKETS.thresholds[1])) {
                    CheatAlerts.sendInfo(new Violation(CheckType.BAD_PACKETS, player.getName(), -1, String.valueOf(CheckType.BAD_PACKETS.thresholds[2]) + info2.count + CheckType.BAD_PACKETS.thresholds[3] + Main.getPlugin().getConfig().getInt(CheckType.BAD_PACKETS.thresholds[0]) / 1000 + CheckType.BAD_PACKETS.thresholds[4], 1.0f, 3));
                }
                info2.count = 0;
                info2.time = System.currentTimeMillis();
                this.badPackets.infos.put(player, info2);
                return;
            }
            final ObjectInfo info3 = this.badPackets.infos.get(player);
            if (info3.count > Main.getPlugin().getConfig().getInt(CheckType.BAD_PACKETS.thresholds[1])) {
                e.setCancelled(true);
            }
            info3.count++;
            this.badPackets.infos.put(player, info3);
        }
    }
}
