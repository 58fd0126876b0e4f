/*
 * Holds a player, a location and an invisibility flag in public fields that plain getters return.
 * A static check reports whether a material's numeric id is one of six fixed values.
 */
package nope;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class NpcInfo {

    public Player player;
    public Location location;
    public boolean invisible;

    
    /**
     * Leaves player and location null and invisible false until the public fields are assigned.
     */
    public NpcInfo(){
 
    }
    

    // Checks against legacy numeric item ids.
    public static boolean isVehicle(Material type){
    	int id = type.getId();
    	if (id ==333 || id ==444 || id ==445 || id ==446 || id ==447 || id ==448 ){
    		return true;
    	}
    	return false;
    }
    
    public NpcInfo(Player player, Location loc, boolean invisible) {
        this.player = player;
        this.location = loc;
        this.invisible = invisible;
    }
    
    public Player getPlayer() {
        return player;
    }

    public Location getLocation() {
        return location;
    }
  
    public boolean isInvisible() {
        return invisible;
    }
   
}
