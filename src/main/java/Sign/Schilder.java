/*
 * Handles GunGame signs: creating one turns a typed "[GunGame]" header and arena name into a
 * coloured join sign, and right-clicking one runs the plugin's gg commands for the player. A click
 * on an arena sign also records that sign's position under "Arena.<name>" in Schilder.yml. Arena
 * signs are checked against plugins/GunGame/Arenas/<name>.yml only when they are written.
 */
package Sign;

import Listener.GameListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Schilder implements Listener {
	
	static String prefix = "§8§l[§6§lGun§8§l§6§lGame§8§l] §b";

	
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) throws FileNotFoundException, IOException, InvalidConfigurationException {
		Player p = e.getPlayer();
		
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			
			BlockState bs = e.getClickedBlock().getState();
			if(bs instanceof Sign) {
				Sign s = (Sign) bs;
				String line1 = s.getLine(0);
				String line3 = s.getLine(3);	
				String ArenaName = s.getLine(2);
				
				
				// Matches a sign whose third line reads join, a different layout from the arena
				// signs built in Signchange.
				if(s.getLine(0).contains("§6§l[GunGame]") && s.getLine(2).contains("§8§ljoin")) {
					
				p.performCommand("gg join");
					
					
					}
				// The fourth line reads Betreten only on signs made for an existing arena; signs
				// for a missing one get an error line there, so clicks on them do nothing here.
				if(line1.contains("§6§l[GunGame]") && line3.contains("§a§lBetreten")) {
					
					// The file is reloaded and saved on every click, overwriting the stored
					// position for that arena name.
					File schilder = new File("plugins//GunGame//Schilder//Schilder.yml");
					FileConfiguration cfg = YamlConfiguration.loadConfiguration(schilder);
					
					Location loc = s.getLocation();
					cfg.set("Arena." + ArenaName + "." + "PosX", loc.getX());
					cfg.set("Arena." + ArenaName + "." + "PosY", loc.getY());
					cfg.set("Arena." + ArenaName + "." + "PosZ", loc.getZ());
					cfg.set("Arena." + ArenaName + "." + "World", loc.getWorld().getName());
					
					
					cfg.save(schilder);
					

					// Both branches run the same command; only players not yet listed get the
					// broadcast and the player count.
					if(GameListener.ingame.contains(p.getName())) {
						p.performCommand("gg joinArena " + ArenaName);
					} else {p.performCommand("gg joinArena " + ArenaName);
					Bukkit.broadcastMessage(prefix + p.getName() + " §6hat GunGame betreten!");
					
					if(GameListener.ingame.size() == 1) {
						p.sendMessage("§b " + GameListener.ingame.size() + "§6 Spieler ist imspiel!");
					} else
					 p.sendMessage("§b " + GameListener.ingame.size() + "§6 Spieler sind imspiel!");}
					
					
					
					
					}
					
					
				}
				
			}
			
		}
	@EventHandler
	public void Signchange(SignChangeEvent e) {
		Player p = e.getPlayer();
		// The second line the player typed is taken as the arena name, which is also the name of
		// the arena file checked below.
		String ArenaName = e.getLine(1);
		File arena = new File("plugins//GunGame//Arenas//" + ArenaName +".yml");
		if(p.hasPermission("gg.sign.create")) {
			
			if(e.getLine(0).equalsIgnoreCase("[GunGame]")) {
				
				
				
					if(e.getLine(1).equalsIgnoreCase(ArenaName)) {
						e.setLine(0, "§6§l[GunGame]");
						
					}
					e.setLine(1, "§8§lArena:");
					e.setLine(2, ArenaName);
					e.setLine(3, "§a§lBetreten");
					
					if(!arena.exists()) {
						p.sendMessage(prefix + "Diese Arena existiert nicht");
						e.setLine(1, "§cArena§8§l ");
						e.setLine(2, "§8" + ArenaName);
						e.setLine(3, "§cgibt es nicht!");
						
					}
														
				}
					
			}
				
			}
		
	}
