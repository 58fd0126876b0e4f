/*
 * Blocks chat messages, commands and sign edits whose text still matches the pattern in the second
 * ASCII threshold after configured and Turkish characters are stripped. Each handler skips
 * disabled checks and players holding the ASCII permission, then cancels the event and sends the
 * prefixed warning on a match.
 */
package nope;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public final class AsciiCheck extends Check
{	
	public AsciiCheck()
	{
		super(CheckType.ASCII);
	}
		
	/**
	 * Returns true when the second threshold pattern matches anywhere in the message once every
	 * ignored string has been removed.
	 */
	private static boolean containsNonAscii(String message)
	{
		String temp = message;
		
		// Allow Turkish characters
		List<String> ignore = 
				Main.getPlugin().getConfig().getStringList(CheckType.ASCII.thresholds[0]);
		ignore.add("ı");
		ignore.add("ğ");
		ignore.add("ü");
		ignore.add("ş");
		ignore.add("ö");
		ignore.add("ç");
		ignore.add("Ğ");
		ignore.add("Ü");
		ignore.add("Ş");
		ignore.add("Ö");
		ignore.add("Ç");
		for (String s : ignore)
		{
			// Each ignored string is applied as a regex, and removing it first keeps allowed
			// letters from reaching the pattern; for example "çay" is tested as "ay".
			temp = temp.replaceAll(s, "");
		}
		
		String asciiCheck = temp.replaceAll(CheckType.ASCII.thresholds[1], "");
		
		// replaceAll hands back the same instance when nothing matched
		if (temp != asciiCheck) return true;
		return false;
	}

	@Override
	public final void handle(AsyncPlayerChatEvent e)
	{
		if (!CheckType.ASCII.isEnabled()) return;
		Player player = e.getPlayer();
		if (player.hasPermission(CheckType.ASCII.permission)) return;
		String message = e.getMessage();
		
		if (containsNonAscii(message))
		{
			e.setCancelled(true);
			player.sendMessage(Messages.prefix + Messages.asciiMessage);
		}
	}
	
	@Override
	public final void handle(PlayerCommandPreprocessEvent e)
	{
		if (!CheckType.ASCII.isEnabled()) return;
		Player player = e.getPlayer();
		if (player.hasPermission(CheckType.ASCII.permission)) return;
		String message = e.getMessage();
		
		if (containsNonAscii(message))
		{
			e.setCancelled(true);
			player.sendMessage(Messages.prefix + Messages.asciiMessage);
		}
	}
	
	@Override
	public final void handle(SignChangeEvent e)
	{
		if (!CheckType.ASCII.isEnabled()) return;
		Player player = e.getPlayer();
		if (player.hasPermission(CheckType.ASCII.permission)) return;
		// Sign lines are joined with no separator, so all lines are tested as one string.
		String message = "";
		for (String s : e.getLines())
		{
			message += s;
		}
		
		if (containsNonAscii(message))
		{
			e.setCancelled(true);
			player.sendMessage(Messages.prefix + Messages.asciiMessage);
		}
	}
}
