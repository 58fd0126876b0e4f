/*
 * Chat strings read from the plugin's shared messages config. The static fields take raw values
 * from Main.messagesConfig when the class is first initialised. loadMessages swaps in a fresh
 * config read from messages.yml in the data folder and re-reads the four keyed strings with colour
 * codes converted. prefix is hard-coded.
 */
package nope;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public final class Messages {
	public static String anticheatTag = Main.messagesConfig.getString("anticheat-tag");
    public static String nonPermissionMessage = Main.messagesConfig.getString("non-permission");
    public static String asciiMessage = Main.messagesConfig.getString("ascii-msg");
    public static String spamMessage = Main.messagesConfig.getString("spam-msg");
    public static String prefix = "§c§lPAC§f§l: ";

    public static void loadMessages() {
        File messagesFile = new File(Main.dataFolder, "messages.yml");

        // A new empty config replaces the shared one, so keys from an earlier load do not carry
        // over.
        Main.messagesConfig = new YamlConfiguration();

        try {
        	Main.messagesConfig.load(messagesFile);
        } catch(Exception e) {
            e.printStackTrace();
        }

        // Turn '&' colour codes into Minecraft section-sign codes
        anticheatTag = Main.messagesConfig.getString("anticheat-tag").replaceAll("&","§");
        nonPermissionMessage = Main.messagesConfig.getString("non-permission").replaceAll("&","§");
        asciiMessage = Main.messagesConfig.getString("ascii-msg").replaceAll("&","§");
        spamMessage = Main.messagesConfig.getString("spam-msg").replaceAll("&","§");
    }
}
