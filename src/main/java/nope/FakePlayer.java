package nope;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public abstract interface FakePlayer
{
  public abstract void spawn(Player paramPlayer, NpcInfo paramOptions);
  
  public abstract void update(boolean paramBoolean, Player paramPlayer);
  
  public abstract void setLocation(Location paramLocation);
  
  public abstract void kill();
  
  public abstract Player getPlayer();
  
  public abstract boolean isInvisible();
  
  public abstract int getEntityId();
  
  public abstract UUID getUUID();
  
  public abstract String getName();
}
