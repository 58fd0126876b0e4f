/*
 * Handles one plugin command, matched case-insensitively against a name made by
 * KeyTransform.transformKey, which also builds every keyword, permission and reply text here.
 * Player senders must pass a permission check, while other senders skip it. With no arguments it
 * sends four lines, and with one argument it dispatches on three keywords: open ComingSoon for a
 * player, report the suffix, or reload the config and Messages. Every reply starts with
 * Messages.prefix.
 */
package nope;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class CommandHandler {

	/**
	 * Public and mutable, and starts empty; it is sent in red after the second keyword's first
	 * reply line.
	 */
	public String suffix = "";

	public final boolean onCommand(CommandSender sender, Command cmd,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase(KeyTransform.transformKey("]NP"))) {
			// Only players are permission-checked, so the console reaches every branch.
			if ((sender instanceof Player)) {
				Player p = (Player) sender;
				if (!p.hasPermission(KeyTransform.transformKey("]U\\R[Ve\033P\\ZZN[Q"))) {
					sender.sendMessage(Messages.prefix + Messages.nonPermissionMessage);
					return false;
				}
			}
			// With two or more arguments neither branch runs, so nothing is sent but true is still
			// returned.
			if (args.length == 0) {
				sender.sendMessage(Messages.prefix + KeyTransform.transformKey("0\\ZZN[Q`'"));
				sender.sendMessage(Messages.prefix + KeyTransform.transformKey("\034]NP\u25a0V[S\\\u25a0\032\u25a0cR_`V\\[\u25a0\\S\u25a0aUR\u25a0]YbTV["));
				sender.sendMessage(Messages.prefix + KeyTransform.transformKey("\034]NP\u25a0_RY\\NQ\u25a0\032\u25a0_RY\\NQ\u25a0aUR\u25a0P\\[SVTb_NaV\\["));
				sender.sendMessage(Messages.prefix + KeyTransform.transformKey("\034]NP\u25a0TbV\u25a0\032\u25a0\\]R[\u25a0aUR\u25a0ZR[b"));
			} else if (args.length == 1) {
				// This guard rejects non-players before the cast on the next branch, which would
				// otherwise throw ClassCastException.
				if ((args[0].equalsIgnoreCase(KeyTransform.transformKey("TbV")))
						&& (!(sender instanceof Player))) {
					sender.sendMessage(Messages.prefix + KeyTransform.transformKey("<[Yf\u25a0]YNfR_`\u25a0PN[\u25a0\\]R[\u25a0aUR\u25a0ZR[b\033"));
					return false;
				}
				if (args[0].equalsIgnoreCase(KeyTransform.transformKey("TbV"))) {
					Player p = (Player) sender;
					ComingSoon.sendComingSoon(p);
				} else if (args[0].equalsIgnoreCase(KeyTransform.transformKey("V[S\\"))) {
					sender.sendMessage(Messages.prefix + KeyTransform.transformKey("CR_`V\\['\u25a0")
							+ ChatColor.RED + this.suffix);
					sender.sendMessage(Messages.prefix + KeyTransform.transformKey("=YbTV['\u25a0")
							+ ChatColor.RED + KeyTransform.transformKey("=U\\R[Ve\u25a0.[aV\0320URNa"));
				} else if (args[0].equalsIgnoreCase(KeyTransform.transformKey("_RY\\NQ"))) {
					// The config is reloaded before Messages.loadMessages, so any values it reads
					// from the config come from the reloaded file.
					Main.getPlugin().reloadConfig();
					Messages.loadMessages();
					sender.sendMessage(Messages.prefix + KeyTransform.transformKey("0\\[SVTb_NaV\\[\u25a0_RY\\NQRQ\033"));
				} else {
					// An unknown single argument gets one error line, then the same three lines as
					// the no-argument case.
					sender.sendMessage(Messages.prefix
							+ KeyTransform.transformKey("B[X[\\d[\u25a0`bO\032P\\ZZN[Q\031\u25a0b`R'"));
					sender.sendMessage(Messages.prefix + KeyTransform.transformKey("\034]NP\u25a0V[S\\\u25a0\032\u25a0cR_`V\\[\u25a0\\S\u25a0aUR\u25a0]YbTV["));
					sender.sendMessage(Messages.prefix + KeyTransform.transformKey("\034]NP\u25a0_RY\\NQ\u25a0\032\u25a0_RY\\NQ\u25a0aUR\u25a0P\\[SVTb_NaV\\["));
					sender.sendMessage(Messages.prefix + KeyTransform.transformKey("\034]NP\u25a0TbV\u25a0\032\u25a0\\]R[\u25a0aUR\u25a0ZR[b"));
				}
			}
			return true;
		}
		// False is returned only for a different command name.
		return false;
	}
}
