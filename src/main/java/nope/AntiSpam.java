package nope;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;

// AntiSpam - Checks for floods by counting timing interval between 2 chat messages or commands
public final class AntiSpam extends Check {
	public AntiSpam() {
		super(CheckType.SPAM);
	}
    
	/**
	 * Chat events can arrive off the main thread, hence the concurrent map; command times sit in a
	 * plain map.
	 */
	private ConcurrentHashMap<Player, Long> chatTimes = new ConcurrentHashMap<Player, Long>();
    private HashMap<Player, Long> commandTimes = new HashMap<Player, Long>();
    
	// Called when player types a message in chat
	@Override @SuppressWarnings("deprecation")
	public final void handle(final AsyncPlayerChatEvent e) {
		if (!CheckType.SPAM.isEnabled()) return;
		
		// Player has been cached in our HashMap or not?
        final Player player = e.getPlayer();
        // Exempt players are never recorded.
        if (player.hasPermission(CheckType.SPAM.permission)) return;
        if (!this.chatTimes.containsKey(player)) {
        	// Just log current time and allow it to fly
            this.chatTimes.put(player, System.currentTimeMillis());
            return;
        }
        
        // If interval < cooldown let's check that
        final long currentTime = System.currentTimeMillis();
        // A cancelled message does not update the stored time, so the cooldown runs from the last
        // accepted message. With a 2000 ms threshold and an accepted message at 10000, one at
        // 11500 is cancelled and one at 12000 passes.
        if ((this.chatTimes.get(player) + Main.getPlugin().getConfig().getLong(CheckType.SPAM.thresholds[0])) > currentTime) {
            e.setCancelled(true);
            player.sendMessage(Messages.prefix + Messages.spamMessage);
        } else {
        	// Log current time
            this.chatTimes.put(player, System.currentTimeMillis());
        }
    }
	
	// Called when player executes a command
	@SuppressWarnings("deprecation")
    @Override
	public final void handle(final PlayerCommandPreprocessEvent e) {
		if (!CheckType.SPAM.isEnabled()) return;
		
		// Player has been cached in our HashMap or not?
        final Player player = e.getPlayer();
        if (player.hasPermission(CheckType.SPAM.permission)) return;
        if (!this.commandTimes.containsKey(player)) {
        	// Just log current time and allow it to fly
            this.commandTimes.put(player, System.currentTimeMillis());
            return;
        }
        
        // If interval < cooldown let's check that
        final long currentTime = System.currentTimeMillis();
        // Commands use the second threshold, chat the first.
        if ((this.commandTimes.get(player) + Main.getPlugin().getConfig().getLong(CheckType.SPAM.thresholds[1])) > currentTime) {
            e.setCancelled(true);
            player.sendMessage(Messages.prefix + Messages.spamMessage);
        } else {
        	// Log current time
            this.commandTimes.put(player, System.currentTimeMillis());
        }
    }

	// Called when player leaves: his times are dropped
	@Override
	public final void handle(final PlayerQuitEvent e) {
		// After rejoining, the first chat line and first command always pass.
		this.chatTimes.remove(e.getPlayer());
		this.commandTimes.remove(e.getPlayer());
	}
}
