package nope;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class CommandHandler {

	public String suffix = "";
	private Decoder decoder = new Decoder();

	public final boolean onCommand(CommandSender sender, Command cmd,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase(Text.decode(""))) {
			if ((sender instanceof Player)) {
				Player p = (Player) sender;
				if (!p.hasPermission(Text.decode(""))) {
					sender.sendMessage(Messages.prefix + Messages.message);
					return false;
				}
			}
			if (args.length == 0) {
				sender.sendMessage(Messages.prefix + Text.decode(""));
				sender.sendMessage(Messages.prefix + Text.decode(""));
				sender.sendMessage(Messages.prefix + Text.decode(""));
				sender.sendMessage(Messages.prefix + Text.decode(""));
			} else if (args.length == 1) {
				if ((args[0].equalsIgnoreCase(Text.decode("")))
						&& (!(sender instanceof Player))) {
					sender.sendMessage(Messages.prefix + Text.decode(""));
					return false;
				}
				if (args[0].equalsIgnoreCase(Text.decode(""))) {
					Player p = (Player) sender;
					p.sendMessage(Messages.prefix + "");
				} else if (args[0].equalsIgnoreCase(Text.decode(""))) {
					sender.sendMessage(Messages.prefix + Text.decode("")
							+ ChatColor.RED + this.suffix);
					sender.sendMessage(Messages.prefix + Text.decode("")
							+ ChatColor.RED + Text.decode(""));
				} else if (args[0].equalsIgnoreCase(Text.decode(""))) {
					Main.getPlugin().reloadConfig();
					Messages.reloadMessages();
					sender.sendMessage(Messages.prefix + Text.decode(""));
				} else {
					sender.sendMessage(Messages.prefix
							+ Text.decode(""));
					sender.sendMessage(Messages.prefix + Text.decode(""));
					sender.sendMessage(Messages.prefix + Text.decode(""));
					sender.sendMessage(Messages.prefix + Text.decode(""));
				}
			}
			return true;
		}
		return false;
	}
}
