package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedGameProfile;

import org.bukkit.plugin.Plugin;

//while bot guard is blocking, counts incoming connections and cancels those of non-whitelisted players
final class NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeN2Closure
extends PacketAdapter
{
	private BotGuard owner;
	
	NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeN2Closure(BotGuard owner, Plugin plugin, PacketType ... types)
	{
		super(plugin, types);
		this.owner = owner;
	}
	
	@Override
	public final void onPacketReceiving(PacketEvent e)
	{
		if (!Option.BOT_ATTACK.isEnabled()) return;
		
		final PacketContainer packet = e.getPacket();
    	final WrappedGameProfile profile = packet.getGameProfiles().read(0);
    	String playerName = profile.getName();
    	
    	if (owner.blocking)
    	{
        	owner.burstCount++;
        	owner.packetCount++;
    		
            if (owner.windowStart+1000L < System.currentTimeMillis())
            {
            	owner.windowStart = System.currentTimeMillis();
            	Messages.format(owner.packetCount+Option.BOT_ATTACK.messages[0]);
            	owner.packetCount = 0;
            }

            if (owner.burstStart+3000L < System.currentTimeMillis())
            {
            	owner.burstStart = System.currentTimeMillis();
            	if (owner.burstCount < 3) owner.blocking = false;
            	owner.burstCount = 0;
            }
            
            if(owner.burstStart+10000L < System.currentTimeMillis())
            {
            	owner.burstStart = System.currentTimeMillis();
            	owner.blocking = false;
            	owner.burstCount = 0;
            }
            
        	if (owner.blocking && !Whitelist.instance.names.contains(playerName))
        		e.setCancelled(true);
    	}
	}
}
