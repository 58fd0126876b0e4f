/*
 * Reads the player name from each received login-start packet and, only while the owning check's
 * attacking flag is set, updates that check's shared counters and timestamps, which can also clear
 * the flag.
 */
package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedGameProfile;

import org.bukkit.plugin.Plugin;

// While the BotAttack check is blocking, counts incoming connections and cancels those of non-whitelisted players
final class LoginStartListener
extends PacketAdapter
{
	private BotAttackCheck owner;
	
	LoginStartListener(BotAttackCheck owner, Plugin plugin, PacketType ... types)
	{
		super(plugin, types);
		this.owner = owner;
	}
	
	@Override
	public final void onPacketReceiving(PacketEvent e)
	{
		// Returning here leaves the owner's counters untouched while the check is disabled.
		if (!CheckType.BOT_ATTACK.isEnabled()) return;
		
		final PacketContainer packet = e.getPacket();
    	final WrappedGameProfile profile = packet.getGameProfiles().read(0);
    	String playerName = profile.getName();
    	
    	if (owner.attacking)
    	{
        	owner.attackCount++;
        	owner.joinCount++;
    		
            // At most once per second, staff are sent the joins counted since the last report plus
            // the check's first threshold, and the count restarts.
            if (owner.lastCheckTime+1000L < System.currentTimeMillis())
            {
            	owner.lastCheckTime = System.currentTimeMillis();
            	CheatAlerts.sendToStaff(owner.joinCount+CheckType.BOT_ATTACK.thresholds[0]);
            	owner.joinCount = 0;
            }

            // After three seconds the window restarts; fewer than three connections in it,
            // counting this one, end the attack.
            if (owner.attackStart+3000L < System.currentTimeMillis())
            {
            	owner.attackStart = System.currentTimeMillis();
            	if (owner.attackCount < 3) owner.attacking = false;
            	owner.attackCount = 0;
            }
            
            if(owner.attackStart+10000L < System.currentTimeMillis())
            {
            	owner.attackStart = System.currentTimeMillis();
            	owner.attacking = false;
            	owner.attackCount = 0;
            }
            
        	// The flag is re-read because the window check above may have just cleared it, letting
        	// this connection through.
        	if (owner.attacking && !Main.getPlugin().getConfig().getStringList("botattack.values.whitelist").contains(playerName))
        		e.setCancelled(true);
    	}
	}
}
