/*
 * Builds a per-player sidebar of kills, deaths, kills minus deaths, players in game and points,
 * and keeps those counters in Scorebord.yml under "<name>.Kills", "<name>.Deaths" and
 * "<name>.Punkte". Every change reads the current value, writes the new one into the shared static
 * config and saves the file; values missing from the file count as 0. The buy methods take a fixed
 * price off the points with no balance check and rebuild the sidebar before saving.
 */
package Scoreboard;

import Listener.GameListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Scoreboard;

public class Score_bord implements Listener {
	 static String prefix = "§8§l[§6§lGun§8§l§6§lGame§8§l] §b";

	
	
	
	 
	 @SuppressWarnings("deprecation")
	
	 public static void createScoreboard(Player p) {
		ScoreboardManager sm = p.getServer().getScoreboardManager();
		Scoreboard b = sm.getNewScoreboard();
		
		
		
		
		// A fresh board is made on each call, so the objective name never clashes; the sidebar
		// holds five fixed lines whose labels are the coloured texts below.
		Objective s = b.registerNewObjective("aaa", "dummy");
		s.setDisplayName("§6§l==§8§l[§6§lStats§8§l]§6§l==");
		s.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		
		Score kill = s.getScore(Bukkit.getOfflinePlayer("§6§lKills§8§l:"));
		Score d = s.getScore(Bukkit.getOfflinePlayer("§6§lDeaths§8§l:"));
		Score KDR = s.getScore(Bukkit.getOfflinePlayer("§6§lKDR§8§l:"));
		Score ingame = s.getScore(Bukkit.getOfflinePlayer("§6§lIngame§8§l:"));
		Score Punkte = s.getScore(Bukkit.getOfflinePlayer("§6§lPunkte§8§l:"));
		kill.setScore(getKills(p));
		d.setScore(getDeaths(p));
		Punkte.setScore(getpunkte(p));
		ingame.setScore(GameListener.ingame.size());
	
        // The KDR line is a difference, not a ratio: 7 kills and 3 deaths show 4, and more deaths
        // than kills show a negative score.
        int kills = getKills(p);
        int deaths = getDeaths(p);
        KDR.setScore(kills-deaths);
        
		p.setScoreboard(b);
		
	}
	 static File kills = new File("plugins//GunGame//Scoreboard//Scorebord.yml");
	 static FileConfiguration stats = YamlConfiguration.loadConfiguration(kills);
	 
	 public static int getpunkte(Player p) {
		 return stats.getInt(p.getName() + ".Punkte");
	 }
	 public static int getKills(Player p) {
		 return stats.getInt(p.getName() + ".Kills");
	 }
	 
	 
	 public static int getDeaths(Player p) {
		 return stats.getInt(p.getName() + ".Deaths");
	 }
	 /**
	  * Each call adds exactly one and writes the file straight away.
	  */
	 public static void addKill(Player p) throws IOException {
		 int kill = stats.getInt(p.getName() + ".Kills");
		 stats.set(p.getName() + ".Kills", kill + 1);
		 stats.save(kills);
	 }
	 public static void addPunkte(Player p) throws IOException {
		 int punkte = stats.getInt(p.getName() + ".Punkte");
		 stats.set(p.getName() + ".Punkte", punkte + 10);
		 p.sendMessage(prefix + "§6+10 Punkte");
		 stats.save(kills);
	 }
	 public static void removepunkte(Player p) throws IOException {
		 int punkte = stats.getInt(p.getName() + ".Punkte");
		 // Only an exact 0 is spared: 3 points become -2, and a total already below 0 keeps
		 // dropping.
		 if(punkte == 0) {
			 p.sendMessage(prefix + "Du hast §60 Punkte ");
		 } else {
			 p.sendMessage(prefix + "§6-5 Punkte");
			 stats.set(p.getName() + ".Punkte", punkte -5);
			 stats.save(kills);
		 }
	 }
	 
	 public static void buyiron(Player p) throws IOException {
		 int punkte = stats.getInt(p.getName() + ".Punkte");
		 // A player with 150 points who buys this ends at 50; with 60 the total goes to -40, since
		 // the balance is not checked.
		 stats.set(p.getName() + ".Punkte", punkte - 100);
		 createScoreboard(p);
		 stats.save(kills);
	 }

	 public static void buydiamond(Player p) throws IOException {
		 int punkte = stats.getInt(p.getName() + ".Punkte");
		 stats.set(p.getName() + ".Punkte", punkte - 200);
		 createScoreboard(p);
		 stats.save(kills);
	 }
	 public static void buygun(Player p) throws IOException {
		 int punkte = stats.getInt(p.getName() + ".Punkte");
		 stats.set(p.getName() + ".Punkte",  punkte - 300);
		 createScoreboard(p);
		 stats.save(kills);
	 }
	 public static void buybombe(Player p) throws IOException {
		 int punkte = stats.getInt(p.getName() + ".Punkte");
		 stats.set(p.getName() + ".Punkte",  punkte - 400);
		 createScoreboard(p);
		 stats.save(kills);
	 }
	 public static void addDeaths(Player p) throws IOException {
		 int death = stats.getInt(p.getName() + ".Deaths");
		 stats.set(p.getName() + ".Deaths", death + 1);
		 stats.save(kills);
	 }
}
