/*
 * Declares what a version-specific fake player entity supports: spawning it for a viewer,
 * updating, moving and killing it, and reporting its identity.
 */
package nope;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface FakePlayer
{
  void spawn(Player viewer, NpcInfo info);
  
  void update(boolean invisible, Player lookAlike);
  
  void setLocation(Location location);
  
  void kill();
  
  Player getPlayer();
  
  boolean isInvisible();
  
  int getEntityId();
  
  UUID getUUID();
  
  String getName();
}
