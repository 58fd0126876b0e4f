/*
 * Declares one method for each of several Bukkit player and entity events, each taking the event
 * object, and a constructor that keeps the Main plugin instance. Every method body is empty,
 * including register and the static handle methods, so calling any of them has no effect.
 */
package nope;

import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class PlayerListener {
    private Main plugin;
 
    public  PlayerListener(Main plugin) {
        this.plugin = plugin;
    }
 
    public void register() {
	}
 
    /**
     * Bukkit fires PlayerMoveEvent even for small position or head-rotation changes, so this
     * method is called very often.
     */
    public void onPlayerMove(PlayerMoveEvent event) {

    }
    
    /**
     * Bukkit fires this event off the main server thread, before the joining player's entity
     * exists.
     */
    public void onPlayerPreLogin(AsyncPlayerPreLoginEvent event) {

    }
    
    public void onPlayerJoin(PlayerJoinEvent event) {
  
    }
    
    
    public void onPlayerQuit(PlayerQuitEvent event) {

   
    }
    
   
    
    
    public static void handleB() {

    	}    
    
    public void onPlayerTeleport(PlayerTeleportEvent event) {

    }
    
    public void onSignChange(SignChangeEvent event) {

    }
    
    public void onPlayerKick(PlayerKickEvent event) {

    }
 
    public void onCommandPreprocess(PlayerCommandPreprocessEvent event) {

    }
    
    public void onPlayerDeath(PlayerDeathEvent event) {

    }
    
    public static void handleC() {
 
    }

    /**
     * AsyncPlayerChatEvent is usually fired off the main server thread.
     */
    public void onPlayerChat(AsyncPlayerChatEvent event) {

    }
    
    public static void handleD() {
  
    }
    
    public static void handleE() {
   
    }
    
    public void onPlayerInteract(PlayerInteractEvent event) {

    }
 
    public void onEntityShootBow(EntityShootBowEvent event) {

       
    }
    
    
 
    
    public static void handleF() {
  
    }
 
    /**
     * For projectile hits, the damager in this event is the projectile entity, not the shooter.
     */
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
  
    }
    
   
 
}
