package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;

import java.util.ArrayList;

import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public final class BotAttackCheck extends BaseCheck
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
			ProtocolLibrary.getProtocolManager().addPacketListener(new NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeN2Closure(this, Core.getPlugin(), PacketType.Login.Client.START));
		} catch (Exception ignored) {}
	}

	@Override
	public final void onJoin(PlayerJoinEvent e)
	{
		if (this.attacking)
			e.setJoinMessage("");
	}

	@Override
	public final void onKick(PlayerKickEvent e)
	{
		if (this.attacking)
			e.setLeaveMessage("");
	}

	@Override
	public final void onQuit(PlayerQuitEvent e)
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
	public final void onPreLogin(AsyncPlayerPreLoginEvent e)
	{
		if (!CheckType.BOT_ATTACK.isEnabled()) {
			return;
		}

		if (this.attacking) {
			return;
		}

		// Once the configured interval has passed, evaluate the joins counted during it
		if (this.lastCheckTime + Core.getConfig().getLong(CheckType.BOT_ATTACK.configKeys[1]) < System.currentTimeMillis()) {
			this.lastCheckTime = System.currentTimeMillis();

			if (this.joinCount >= Core.getConfig().getInt(CheckType.BOT_ATTACK.configKeys[2])) {
				e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, Messages.PREFIX + CheckType.BOT_ATTACK.configKeys[3]);
				this.joinCount = 0;
				this.recentNames.clear();
				this.attacking = true;
				this.lastCheckTime = System.currentTimeMillis();
				this.attackStart = System.currentTimeMillis();
				this.attackCount = 0;
				Alerts.send(CheckType.BOT_ATTACK.configKeys[4]);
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
