/*
 * Keeps each player's GunGame points in Punkte.yml under the key "<name>.Punkte", loaded once into
 * a static config that every method reads and writes, saving the file after each change. A join
 * seeds a missing entry with 0. A death with a killer gives the killer 20 and queues the victim's
 * name in getötet, and that victim's next respawn removes the name and takes 1 point. Both
 * players' sidebars are then rebuilt through Score_bord, which reads its own stats file.
 */
package Punkte;

import Scoreboard.Score_bord;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class punkte implements Listener {
	
	/**
	 * Names of players killed by another player who are waiting for their respawn penalty; an
	 * entry lives from ondeath until onrespawn removes it.
	 */
	public static ArrayList<String> getötet = new ArrayList<String>();
	
	static String prefix = "§8§l[§6§lGun§8§l§6§lGame§8§l] §b";
	
	static File punkte1 = new File("plugins//GunGame//Punkte//Punkte.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(punkte1);
	
	
	
	public static Integer getPunkte(Player p) {
		return cfg.getInt(p.getName() + ".Punkte");
		
	}
	/**
	 * Takes wieviel off the total, then writes the file.
	 */
	public static void removepunkte(Player p, int wieviel) throws IOException {
		int i = cfg.getInt(p.getName() + ".Punkte");
		// No floor is kept, so a player on 0 who loses 1 ends at -1.
		i = i - wieviel;
		
		
		cfg.set(p.getName() + ".Punkte", i);
		cfg.save(punkte1);
	}
	public static void punktestand(Player p) {
		int punkte = cfg.getInt(p.getName() + ".Punkte");
		// The singular form is used only for exactly 1; 0 and negative totals take the plural.
		if(punkte == 1) {
			p.sendMessage(prefix + "Du hast momentan §6" + punkte + " Punkt!");
		} else {p.sendMessage(prefix + "Du hast momentan §6" + punkte + " Punkte!");}
	}

	
	
	
		
		@EventHandler
		public void onjoin(PlayerJoinEvent e) throws IOException {
			Player p = e.getPlayer();
				if(!cfg.contains(p.getName() + ".Punkte")) {
					
					cfg.set(p.getName() + ".Punkte", 0);
				
					cfg.save(punkte1);
					
				}	
		}
		@EventHandler
		public void ondeath(PlayerDeathEvent e) throws IOException {
			Player p = e.getEntity();
			Player k = e.getEntity().getKiller();
			if (k != null) {
				if (k instanceof Player) {
					
					
					cfg.set(k.getName() + ".Punkte", cfg.getInt(k.getName() + ".Punkte") + 20);
					cfg.save(punkte1);
					k.sendMessage(prefix + "§6+" + "20 Punkte");
									
					getötet.add(p.getName());
					
					p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
					Score_bord.createScoreboard(p);
					k.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
					Score_bord.createScoreboard(k);
					
					
					
				}
			}
		}
		@EventHandler
		public void onrespawn(PlayerRespawnEvent e) throws IOException {
			Player p = e.getPlayer();
			if (getötet.contains(p.getName())) {
				
				getötet.remove(p.getName());
				removepunkte(p,1);
				
				p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
				Score_bord.createScoreboard(p);
				cfg.save(punkte1);
				
			}
		}
	
}
