/*
 * Throttles client position packets per player, keeping one timed window per player in the map
 * owned by the shared BadPacketsListener. The first packet opens a window, later packets raise its
 * count, and once the count passes a configured limit further packets are cancelled. The first
 * packet after the configured window length ends the window, sends an alert if the limit was
 * passed, and opens a new one.
 */
package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import nope.BadPacketsListener.PacketWindow;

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
        final Player player = e.getPlayer();
        if (player.hasPermission(CheckType.BAD_PACKETS.permission) || player.isOp()) {
            return;
        }
        if (e.getPacketType() == PacketType.Play.Client.POSITION || e.getPacketType() == PacketType.Play.Client.POSITION_LOOK) {
            // The packet that opens a window is not counted, so counting starts at zero with the
            // next one.
            if (!this.badPackets.packetWindows.containsKey(e.getPlayer())) {
                final PacketWindow window = this.badPackets.new PacketWindow();
                window.count = 0;
                window.time = System.currentTimeMillis();
                this.badPackets.packetWindows.put(player, window);
                return;
            }
            // The window length from config is in milliseconds. For example, with time 1000 and
            // length 1000, a packet at 2001 ends the window.
            if (this.badPackets.packetWindows.get(player).time + Main.getPlugin().getConfig().getLong(CheckType.BAD_PACKETS.thresholds[0]) < System.currentTimeMillis()) {
                final PacketWindow window = this.badPackets.packetWindows.get(player);
                if (window.count > Main.getPlugin().getConfig().getInt(CheckType.BAD_PACKETS.thresholds[1])) {
                    CheatAlerts.sendInfo(new Violation(CheckType.BAD_PACKETS, player.getName(), -1, CheckType.BAD_PACKETS.thresholds[2] + window.count + CheckType.BAD_PACKETS.thresholds[3] + Main.getPlugin().getConfig().getInt(CheckType.BAD_PACKETS.thresholds[0]) / 1000 + CheckType.BAD_PACKETS.thresholds[4], 1.0f, 3));
                }
                // The packet that ends a window is not counted either.
                window.count = 0;
                window.time = System.currentTimeMillis();
                this.badPackets.packetWindows.put(player, window);
                return;
            }
            final PacketWindow window = this.badPackets.packetWindows.get(player);
            // The count is checked before it is raised. With a limit of 20, packets seen at counts
            // 0 to 20 pass, and later ones are cancelled but still counted.
            if (window.count > Main.getPlugin().getConfig().getInt(CheckType.BAD_PACKETS.thresholds[1])) {
                e.setCancelled(true);
            }
            window.count++;
            this.badPackets.packetWindows.put(player, window);
        }
    }
}
