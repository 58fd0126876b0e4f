package nope;

import org.bukkit.entity.Player;

// Reads the server player's ping through CraftPlayer.getHandle(), the same on every server version.
public final class PingAccess {
	public static PingAccess access;

	public final int getPing(Player player) {
		try {
			Object handle = player.getClass().getMethod("getHandle").invoke(player);
			return handle.getClass().getField("ping").getInt(handle);
		} catch (Exception e) {
			return 0;
		}
	}
}
