// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

/** The server's state: online players, worlds, commands with their help topics, and the managers. */
public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final HelpMap helpMap = new HelpMap();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public HelpMap getHelpMap() {
		return helpMap;
	}

	/**
	 * Exact name in any case; Bukkit's getPlayer also matches a name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public void addPlayer(Player player) {
		players.put(player.getName().toLowerCase(), player);
	}

	public void removePlayer(Player player) {
		players.remove(player.getName().toLowerCase());
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public World getOrCreateWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	/** Registers a command of the plug-in and its help topic, "/" and the name. */
	public void addCommand(String name) {
		commands.put(name.toLowerCase(), new Command());
		helpMap.topics.put("/" + name.toLowerCase(), new HelpTopic());
	}

	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a command line without its slash; the words after the label are the arguments. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			System.out.println("Unhandled exception executing command '" + commandLine + "': " + e);
			e.printStackTrace();
			return false;
		}
	}

	public static class HelpMap {
		private final Map<String, HelpTopic> topics = new HashMap<>();

		public HelpTopic getHelpTopic(String topicName) {
			return topics.get(topicName.toLowerCase());
		}
	}
}
