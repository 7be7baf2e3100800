// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	/**
	 * Only prints, unlike Bukkit, which sends the message to online players.
	 */
	public static void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return new OfflinePlayer(name);
	}
}
