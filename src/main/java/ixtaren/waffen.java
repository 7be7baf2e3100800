/*
 * Adds game weapons for players whose names are in GameListener.ingame: thrown eggs explode, and
 * right-clicking with an iron shovel fires a snowball with a sound. onShoot launches the snowball,
 * and onDamage later recognises it by its player shooter and sets the hit to 5 damage. The
 * handlers share only the ingame set and the iron-shovel test.
 */
package ixtaren;

import Listener.GameListener;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class waffen implements Listener {
	
	static String prefix = "§8§l[§6§lGun§8§l§6§lGame§8§l] §b";

	@EventHandler
	public void onEgg(PlayerEggThrowEvent e){
		
		Player p = e.getPlayer();
		
		if(GameListener.ingame.contains(p.getName())){
		
		// Explosion of power 5 at the egg's position; the two false flags mean no fire is set and
		// no blocks are broken.
		e.getEgg().getWorld().createExplosion(e.getEgg().getLocation().getX(), e.getEgg().getLocation().getY(), e.getEgg().getLocation().getZ(), 5F, false, false);
		
		}
		
	}
	
	@EventHandler
	public void onShoot(PlayerInteractEvent e){
		
		Player p = e.getPlayer();
		
		
		if(GameListener.ingame.contains(p.getName())){
			
			// A block click by an in-game player fires without taking any flint.
			if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
				
				if(!p.getItemInHand().getType().equals(Material.IRON_SPADE)){
					return;
				}
				
				p.launchProjectile(Snowball.class);
				p.getLocation().getWorld().playSound(p.getLocation(), Sound.ZOMBIE_INFECT, 1F, 1F);
		
			}
			
		}
		
		// Shooting into the air is not limited to players in a game
		if(e.getAction().equals(Action.RIGHT_CLICK_AIR)){
			
			if(p.getItemInHand().getType().equals(Material.IRON_SPADE)){
				
				// One flint is removed if the player has any; the snowball is launched either way.
				p.getInventory().removeItem(new ItemStack(Material.FLINT, 1));
				p.launchProjectile(Snowball.class);
				p.getLocation().getWorld().playSound(p.getLocation(), Sound.ZOMBIE_INFECT, 1F, 1F);
				
			}
			
		}
		
		
	}
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e){
		
		
		if(e.getDamager() instanceof Snowball){
			
			if(e.getEntity() instanceof LivingEntity){
				
				Snowball s = (Snowball) e.getDamager();
				
				if(s.getShooter() instanceof Player){
					
					Player p = (Player) s.getShooter();
					
					if(GameListener.ingame.contains(p.getName())){
						
						// The held item is checked when the hit lands, not when the shot was
						// fired, so a shooter who has switched items leaves the snowball's normal
						// damage in place.
						if(p.getItemInHand().getType().equals(Material.IRON_SPADE)){
						
							e.setDamage(5D);
						
						}
					}
					
				}
				
			}
			
		}
		
	}
	
}
