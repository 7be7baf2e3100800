/*
 * When a player listed in GameListener.ingame dies to a killer, gives the victim a death and takes
 * 5 points unless at 0, and gives the killer 10 points and a kill, rebuilding both sidebars.
 */
package Scoreboard;

import Listener.GameListener;

import java.io.IOException;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Scoreboard_Listener implements Listener {
	static String prefix = "§8§l[§6§lGun§8§l§6§lGame§8§l] §b";
	@EventHandler	
	public void onDeath(PlayerDeathEvent e) throws IOException {
		Player p = e.getEntity();
		Player k = p.getKiller();	
			
			if (GameListener.ingame.contains(p.getName())) {
			// These are rebuilt again below once the counters change.
			Score_bord.createScoreboard(p);
			if (k != null) {
				Score_bord.createScoreboard(k);
			}
			
			if(k != null) {
				if (k instanceof Player) {
					
					
					Score_bord.addDeaths(p);
					Score_bord.removepunkte(p);
					Score_bord.createScoreboard(p);
					Score_bord.addPunkte(k);
					Score_bord.addKill(k);
					Score_bord.createScoreboard(k);
					
				}
			}
		
	}
}
	
	

}
