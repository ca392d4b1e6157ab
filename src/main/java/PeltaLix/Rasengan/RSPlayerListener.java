/*
 * Keeps a cooldown flag for each online player and turns an empty-handed right-click on a living
 * entity into a knockback-and-damage hit. The constructor loads the PVP, cooldown and damage
 * settings and registers the listener. Joining writes a default rasengan_type to the users file
 * and creates the player's entry, and quitting removes it. onPlayerInteract runs its checks and
 * reads the type to choose a power of 1, 2 or 4. It then calls doRasengan, clears the flag and
 * schedules a task that sets the flag back.
 */
package PeltaLix.Rasengan;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.util.Vector;

/**
 * Tracks one RasenganPlayer per online player and applies the right-click Rasengan to living entities.
 */
public class RSPlayerListener implements Listener {
	/**
	 * Searched by player equality in getPlayer, which is the only place that adds entries, so each
	 * player has at most one entry.
	 */
	List<RasenganPlayer> players;
	
	public boolean RasenganPVP = false;
	public int RasenganCooldownTime = 1;
	public int RasenganDamage = 10;
	
	public RSPlayerListener(){
		players = new LinkedList<RasenganPlayer>();
		
		RasenganCooldownTime = Rasengan.config.getInt("RasenganCooldownTime");
		RasenganDamage = Rasengan.config.getInt("RasenganDamage");
		RasenganPVP = Rasengan.config.getBoolean("PVP");
		
		Bukkit.getServer().getPluginManager().registerEvents(this, Rasengan.plugin);
	}
	/**
	 * Returns the entry for this player, adding one where there is none, as on join or after a reload.
	 */
	public RasenganPlayer getPlayer(Player player) {
		for(int i = 0; i < players.size() ; i++) {
			 if(players.get(i).player.equals(player)) {
				return players.get(i);
			}
		}	
		RasenganPlayer entry = new RasenganPlayer(player);
		players.add(entry);
		return entry;
	}
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent event) {
		final Player player = event.getPlayer();
		// Only a name not yet in the file gets default entries, with rasengan_type starting at 1;
		// copyDefaults puts those defaults into the loaded data before it is saved.
		if(!Rasengan.users.contains("users." + player.getName())) {
			if(!Rasengan.users.contains("users")) {
				Rasengan.users.addDefault("users", " ");
			}
			//register the player in the YAML file.
			
			Rasengan.users.addDefault("users." + player.getName(), " ");
			Rasengan.users.addDefault("users." + player.getName() + ".rasengan_type", 1);
			Rasengan.users.options().copyDefaults(true);
			try {
				Rasengan.users.save(Rasengan.usersFile);
			} catch (IOException e) {
				e.printStackTrace();
			}			
		}
		getPlayer(player);
	}
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerQuit(PlayerQuitEvent event) {
		// getPlayer creates an entry when none exists, so this remove always has an entry to drop.
		players.remove(getPlayer(event.getPlayer()));
	}
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEntityEvent event) {
		final Player player = event.getPlayer();
		// An Ender Dragon is also a LivingEntity, so after the player mounts it the click still
		// goes on to the Rasengan checks below.
		if(event.getRightClicked() instanceof EnderDragon) {
			event.getRightClicked().setPassenger(player);
		}
		if(event.getRightClicked() instanceof LivingEntity) {
			LivingEntity clickedEntity = (LivingEntity) event.getRightClicked();
			// Any held item with a nonzero type id ends the handler, so only an empty hand
			// triggers the technique.
			if(player.getInventory().getItemInHand().getTypeId() != 0) {
				return;
			}
			if(!player.hasPermission("rasengan.doRasengan")) {
				return;
			}
			if(!getPlayer(player).canDoRasengan) {
				return;
			}
			if((getPlayer(player).canDoRasengan) && (clickedEntity instanceof Player) && (((Player)clickedEntity).hasPermission("rasengan.ignore"))) {
				return;
			}
			// Player targets are skipped unless PVP is enabled in config.
			if((getPlayer(player).canDoRasengan) && (clickedEntity instanceof Player) && (RasenganPVP == false)) {
				return;
			}
			// Types 1, 2 and 3 give a power of 1, 2 and 4 and a cooldown of 1, 2 and 4 times
			// RasenganCooldownTime seconds at 20 ticks each, so a cooldown of 1 with type 3 gives
			// 80 ticks. Any other type does nothing and sets no cooldown.
			if(Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 1) {
				doRasengan(player, clickedEntity, 1.0F, Rasengan.users.getInt("users." + player.getName() + ".rasengan_type"));
				// The flag is cleared even when doRasengan finds the target out of range, so a
				// miss still costs the cooldown.
				getPlayer(player).canDoRasengan = false;
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Rasengan.plugin, new Runnable() {
					public void run() {
						// after delay
						RSPlayerListener.this.getPlayer(player).canDoRasengan = true;
					}
				}, 20L * RasenganCooldownTime);
			} else if(Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 2) {
				doRasengan(player, clickedEntity, 2.0F, Rasengan.users.getInt("users." + player.getName() + ".rasengan_type"));
				getPlayer(player).canDoRasengan = false;
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Rasengan.plugin, new Runnable() {
					public void run() {
						// after delay
						RSPlayerListener.this.getPlayer(player).canDoRasengan = true;
					}
				}, RasenganCooldownTime * 2 * 20L);
			} else if(Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 3) {
				doRasengan(player, clickedEntity, 4.0F, Rasengan.users.getInt("users." + player.getName() + ".rasengan_type"));
				getPlayer(player).canDoRasengan = false;
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Rasengan.plugin, new Runnable() {
					public void run() {
						// after delay
						RSPlayerListener.this.getPlayer(player).canDoRasengan = true;
					}
				}, RasenganCooldownTime * 4 * 20L);				
			}
		}
	}
	public void doRasengan(Player player, LivingEntity entity, float power, int RasenganType){
		int RasenganFoodDecrease = Rasengan.config.getInt("RasenganFoodDecrease");
		int force = 30;
		int yForce = 15;
		int maxYForce = 20;
        Vector playerLocation = player.getLocation().toVector();
        // Only a target inside a cube of half-side power*1.66 around the player is hit; power 2
        // reaches 3.32 blocks on each axis.
        List<Entity> entities = player.getNearbyEntities(power*1.66, power*1.66, power*1.66);
        // for each nearby entity:
        for (Entity nearbyEntity : entities) {
        	// is it the one we want?
        	if((entity instanceof LivingEntity) && (nearbyEntity.equals(entity))) {
	        	//get the target's location as a vector
	        	Vector targetLocation = entity.getLocation().toVector();
	        	//subtract our vector from the target's; normalize (so it's a unit vector),and multiply the direction vector by our force
	        	Vector velocity = targetLocation.subtract(playerLocation).normalize().multiply((force / 10D) * power);
	        	//scale the y-axis force, or set it directly when there is no x/z force
	        	if(force != 0) {
	        		// The velocity is the unit direction times 3*power, and its y part is then
	        		// multiplied by 1.5*power. At power 1, a unit y of 0.2 becomes 0.6 and then
	        		// 0.9, which is below the 2.0 cap applied next.
	        		velocity.setY(velocity.getY() * ((yForce / 10D)  * power));
	        	}
	        	else {
	        		velocity.setY((yForce / 10D)  * power);
	        	}
	        	//limit the upward force
	        	if(velocity.getY() > (maxYForce/10D))
	        		velocity.setY((maxYForce/10D));
	        	//make the target fly...
	        	entity.setVelocity(velocity);
	        	if(!player.hasPermission("rasengan.ignoreFoodDecrease")) {
		        	// Food is only taken when the player has more than the cost; a decrease of 2
		        	// at power 4 needs food above 8 and removes 8.
		        	if(player.getFoodLevel() > RasenganFoodDecrease * power)
		        		player.setFoodLevel(player.getFoodLevel() - (RasenganFoodDecrease * (int)power));
	        	}
	        	
	        	//deal some dmg
	        	entity.damage(RasenganDamage * (int)power, player);
	        	// The damage above is RasenganDamage times power, so 10 at power 4 deals 40. The
	        	// message uses the jutsus entry at index type minus one.
	        	if(Rasengan.config.getBoolean("notifyUsersOnRasenganUse")) {
	        		//notify the users
	        		player.getServer().broadcastMessage("<" + player.getName() + "'s jutsu> " + Rasengan.jutsus[RasenganType - 1] + " !!!");
	        	}
        	}
        }
	}
}
