/*
 * Plugin entry point. On enable it writes and then reloads the config, binds both command names to
 * separate ArenaCommandExecutor instances, and registers itself and seven listeners under this
 * plugin.
 */
package main;

import Listener.GameListener;
import Listener.Items;

import Punkte.punkte;

import Scoreboard.Score_bord;
import Scoreboard.Scoreboard_Listener;

import Sign.Schilder;

import arena.ArenaCommandExecutor;

import java.io.IOException;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import ixtaren.waffen;

public class main_2 extends JavaPlugin implements Listener{
	@Override
	
	public void onEnable(){
	
		try {
			// saveConfig writes the in-memory config to disk, and reloadConfig below then reads it
			// back, so these two calls must stay in this order.
			LoadConfig();
		} catch (IOException e) {
			
			e.printStackTrace();
		} 
		
		reloadConfig();
	// Both names must be declared in plugin.yml; otherwise getCommand returns null and enabling
	// fails here.
	getCommand("gg").setExecutor(new ArenaCommandExecutor());
	getCommand("gungame").setExecutor(new ArenaCommandExecutor());
	getServer().getPluginManager().registerEvents(this, this);

	System.out.println("----------------------------->[Gun-Game An]<-----------------------------");
	System.out.println("===[Programmiert von Max Beispiel]===");

	PluginManager pm = getServer().getPluginManager();
	pm.registerEvents(new GameListener(), this);
	pm.registerEvents(new Schilder(),this);
	pm.registerEvents(new Scoreboard_Listener(),this);
	pm.registerEvents(new Items(),this);
	pm.registerEvents(new waffen(),this);
	pm.registerEvents(new Score_bord(),this);
	pm.registerEvents(new punkte(),this);
	}
	
	public void LoadConfig() throws IOException{
		
		saveConfig();
	}
	
}
