package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;

import java.util.ArrayList;

import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public final class BotAttackCheck extends Check
{
	public BotAttackCheck()
	{
		super(CheckType.BOT_ATTACK);
	}

	@Override
	public final void register()
	{
		try
		{
			// Listens for incoming login start packets
			ProtocolLibrary.getProtocolManager().addPacketListener(new LoginStartListener(this, Main.getPlugin(), PacketType.Login.Client.START));
		} catch (Exception e) { e.printStackTrace(); }
	}

	@Override
	public final void handle(PlayerJoinEvent e)
	{
		if (this.attacking)
			e.setJoinMessage("");
	}

	@Override
	public final void handle(PlayerKickEvent e)
	{
		if (this.attacking)
			e.setLeaveMessage("");
	}

	@Override
	public final void handle(PlayerQuitEvent e)
	{
		if (this.attacking)
			e.setQuitMessage("");
	}

	private ArrayList<String> recentNames = new ArrayList<>();
	int joinCount = 0;
	long lastCheckTime = 0L;
	public boolean attacking = false;
	int attackCount = 0;
	long attackStart = 0L;

	@Override
	public final synchronized void handle(AsyncPlayerPreLoginEvent e)
	{
		if (!CheckType.BOT_ATTACK.isEnabled()) {
			return;
		}

		if (this.attacking) {
			return;
		}

		// Once the configured interval has passed, evaluate the joins counted during it
		if (this.lastCheckTime + Main.getPlugin().getConfig().getLong(CheckType.BOT_ATTACK.thresholds[1]) < System.currentTimeMillis()) {
			this.lastCheckTime = System.currentTimeMillis();

			if (this.joinCount >= Main.getPlugin().getConfig().getInt(CheckType.BOT_ATTACK.thresholds[2])) {
				e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, Messages.prefix + CheckType.BOT_ATTACK.thresholds[3]);
				this.joinCount = 0;
				this.recentNames.clear();
				this.attacking = true;
				this.lastCheckTime = System.currentTimeMillis();
				this.attackStart = System.currentTimeMillis();
				this.attackCount = 0;
				CheatAlerts.sendToStaff(CheckType.BOT_ATTACK.thresholds[4]);
			} else {
				this.joinCount = 0;
				this.recentNames.clear();
			}
		} else {
			this.joinCount += 1;
			this.recentNames.add(e.getName());
		}
	}



}
