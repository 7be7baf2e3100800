package main;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.YamlConfiguration;

import standin.StandInServer;

/**
 * Runs typed actions on one stand-in server, with GunGame loaded from its plugin.yml, and gives
 * back what they print. The plug-in keeps players in static lists: each test uses its own names.
 */
final class Play {
	/**
	 * Made once and shared by every test, so files and static lists carry over between them.
	 */
	private static StandInServer server;

	interface Step {
		void run() throws Exception;
	}

	/** What step prints. */
	static synchronized String printed(Step step) throws Exception {
		// System.out is global, so the swap is synchronized and undone in finally even when the
		// step throws.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			step.run();
		} finally {
			System.setOut(console);
		}
		// Read only after the restore; the stream flushes on each println.
		return out.toString("UTF-8");
	}

	static synchronized String play(String... actions) throws Exception {
		return printed(() -> {
			if (server == null) {
				server = new StandInServer(Play.class.getClassLoader());
			}
			for (String action : actions) {
				server.act(action);
			}
		});
	}

	/** Sets the lobby at world 10.5 70 -3, facing 90 10, as the op Lobbyist. */
	static void lobby() throws Exception {
		play("join Lobbyist op", "move Lobbyist world 10.5 70 -3 90 10", "Lobbyist: /gg setlobby");
	}

	static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue("no \"" + part + "\" in:\n" + out, out.contains(part));
		}
	}

	static int count(String out, String part) {
		// Limit -1 keeps trailing empty parts, so a match at the very end counts: "ab" split on
		// "b" gives 2 parts, 1 match.
		return out.split(Pattern.quote(part), -1).length - 1;
	}

	static YamlConfiguration yml(String path) {
		return YamlConfiguration.loadConfiguration(new File("plugins/GunGame/" + path));
	}
}
