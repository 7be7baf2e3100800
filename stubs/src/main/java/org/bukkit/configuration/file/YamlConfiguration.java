// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration {
	/** Reads file; a missing or unreadable one gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			// Bukkit logs an unreadable or invalid file; this stays silent.
			config.load(file);
		} catch (Exception e) {
			// a missing or bad file leaves it empty
		}
		return config;
	}
}
