// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/** A plug-in's main class; the server calls init with its data folder, then onEnable. */
public class JavaPlugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.getCommand(name);
	}

	public void reloadConfig() {
		// Bukkit also sets defaults from the jar's config.yml here.
		config = YamlConfiguration.loadConfiguration(configFile);
	}

	public void saveConfig() {
		if (config == null) {
			reloadConfig();
		}
		try {
			config.save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
