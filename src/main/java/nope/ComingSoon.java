/*
 * Sends the player a chat message made of the shared prefix followed by "Soon...".
 */
package nope;

import org.bukkit.entity.Player;

public final class ComingSoon {
	public static void sendComingSoon(Player player){
		player.sendMessage(Messages.prefix+ "Soon...");
	}
}
