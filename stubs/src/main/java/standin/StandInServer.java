// Stand-in of a Bukkit 1.8 server (see README): it loads one plug-in through its plugin.yml, calls
// onEnable, then plays the host's part for typed actions, one a line, and prints what players see.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private static final List<String> ACTIONS = Arrays.asList("join", "quit", "kick", "move", "slot", "give", "hit", "shoot",
			"egg", "click", "sign", "hunger", "die", "look");
	private final Server server = new Server();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, Sign> signs = new HashMap<>();
	/** Players who joined once; one who joins again keeps inventory and position, as a server keeps player data. */
	private final Map<String, Player> known = new HashMap<>();

	/** Loads the plug-in jar named first (or the plug-in on the classpath), then reads actions from standard input. */
	public static void main(String[] args) throws Exception {
		ClassLoader loader = StandInServer.class.getClassLoader();
		if (args.length > 0) {
			loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, loader);
		}
		StandInServer host = new StandInServer(loader);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			host.act(line);
		}
	}

	/** The data folder is plugins/NAME below the working folder; the world "world" exists. */
	public StandInServer(ClassLoader loader) throws Exception {
		Bukkit.setServer(server);
		server.getOrCreateWorld("world");
		Map<?, ?> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			server.addCommand(command.toString());
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(server, new File("plugins", description.get("name").toString()));
		try {
			plugin.onEnable();
		} catch (RuntimeException e) {
			System.out.println("Error occurred while enabling " + description.get("name") + ": " + e);
			e.printStackTrace();
		}
	}

	/** Carries out one typed action; a malformed one is reported and skipped. */
	public void act(String line) {
		line = line.trim();
		if (line.isEmpty() || line.startsWith("#")) {
			return;
		}
		String[] w = line.split(" +");
		try {
			if (w[0].endsWith(":")) {
				type(w[0].substring(0, w[0].length() - 1), line.substring(w[0].length()).trim());
				return;
			}
			if (!ACTIONS.contains(w[0])) {
				throw new IllegalArgumentException("unknown action");
			}
			Player p = w[0].equals("join") ? null : player(w[1]);
			switch (w[0]) {
			case "join":
				// Unlike a server's op list, the op flag and the name's case come from the first
				// join only; later joins reuse the stored player.
				p = known.computeIfAbsent(w[1].toLowerCase(),
						name -> new Player(w[1], w.length > 2 && w[2].equals("op"), server.getOrCreateWorld("world").getSpawnLocation()));
				server.addPlayer(p);
				call(new PlayerJoinEvent(p));
				break;
			case "quit":
				call(new PlayerQuitEvent(p));
				server.removePlayer(p);
				break;
			case "kick":
				// A server also fires a quit event after the kick and keeps a player whose kick
				// was cancelled; here neither happens.
				call(new PlayerKickEvent(p));
				server.removePlayer(p);
				break;
			case "move":
				p.move(new Location(server.getOrCreateWorld(w[2]), num(w[3]), num(w[4]), num(w[5]),
						w.length > 6 ? (float) num(w[6]) : 0, w.length > 7 ? (float) num(w[7]) : 0));
				break;
			case "slot":
				p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
				break;
			case "give":
				p.getInventory().addItem(new ItemStack(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1));
				break;
			case "hit":
				damage(p, player(w[2]), 1);
				break;
			case "shoot":
				damage(new Snowball(p), player(w[2]), 0);
				break;
			case "egg":
				call(new PlayerEggThrowEvent(p, new Entity(p.getLocation())));
				break;
			case "click":
				click(p, w);
				break;
			case "sign":
				sign(p, w, line.split(" +", 6));
				break;
			case "hunger":
				FoodLevelChangeEvent hunger = new FoodLevelChangeEvent(p, Integer.parseInt(w[2]));
				call(hunger);
				if (!hunger.isCancelled()) {
					p.setFoodLevel(hunger.getFoodLevel());
				}
				System.out.println(p.getName() + " food " + p.getFoodLevel());
				break;
			case "die":
				die(p, w.length > 2 ? player(w[2]) : null);
				break;
			case "look":
				look(p);
				break;
			}
		} catch (RuntimeException e) {
			System.out.println("bad action '" + line + "': " + e);
		}
	}

	private Player player(String name) {
		Player p = server.getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	private static double num(String text) {
		return Double.parseDouble(text);
	}

	private void call(Event event) {
		server.getPluginManager().callEvent(event);
	}

	/** A line starting with / is a command, anything else is chat; the console only runs commands. */
	private void type(String name, String text) {
		if (name.equals("console")) {
			server.dispatchCommand(console, text.substring(1));
			return;
		}
		Player p = player(name);
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, text);
			call(event);
			if (!event.isCancelled()) {
				server.dispatchCommand(p, text.substring(1));
			}
		} else {
			// Handlers run on this thread, while a server fires this chat event off its main
			// thread.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, text);
			call(event);
			if (!event.isCancelled()) {
				System.out.println(String.format(event.getFormat(), p.getDisplayName(), text));
			}
		}
	}

	private void damage(Entity damager, Player victim, double amount) {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim, amount);
		call(event);
		if (event.isCancelled()) {
			System.out.println(victim.getName() + ": cancelled");
		} else {
			// Health reaching zero kills no one here; a player dies only through the die action.
			victim.setHealth(Math.max(0, victim.getHealth() - event.getDamage()));
			System.out.println(victim.getName() + " takes " + event.getDamage() + " damage");
		}
	}

	private static Location blockAt(Player p, String[] w) {
		return new Location(p.getWorld(), num(w[2]), num(w[3]), num(w[4]), 0, 0);
	}

	private void click(Player p, String[] w) {
		if (w[2].equals("air")) {
			// A server reports clicks into the air only while an item is held; here every air
			// click fires the event.
			call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, null));
		} else {
			Location at = blockAt(p, w);
			BlockState state = signs.containsKey(at.toString()) ? signs.get(at.toString()) : new BlockState(at);
			call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(state)));
		}
	}

	/** The sign keeps the four lines that the handlers leave. */
	private void sign(Player p, String[] w, String[] parts) {
		String[] lines = Arrays.copyOf((parts.length > 5 ? parts[5] : "").split("\\|", -1), 4);
		for (int i = 0; i < 4; i++) {
			lines[i] = lines[i] == null ? "" : lines[i];
		}
		SignChangeEvent event = new SignChangeEvent(p, lines);
		call(event);
		if (!event.isCancelled()) {
			Location at = blockAt(p, w);
			signs.put(at.toString(), new Sign(at, event.getLines()));
			System.out.println("sign at " + at + ": " + String.join("|", event.getLines()));
		}
	}

	/** Death drops the inventory and some experience; the player respawns at the world spawn unless a handler moves it. */
	private void die(Player p, Player killer) {
		p.setKiller(killer);
		List<ItemStack> drops = new ArrayList<>();
		// Only the 36 slots drop; vanilla also drops the armour, which here is cleared without
		// dropping.
		for (ItemStack item : p.getInventory().getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		PlayerDeathEvent death = new PlayerDeathEvent(p, drops, Math.min(100, p.getLevel() * 7),
				p.getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
		call(death);
		if (death.getDeathMessage() != null) {
			System.out.println(death.getDeathMessage());
		}
		if (!drops.isEmpty() || death.getDroppedExp() > 0) {
			System.out.println(p.getName() + " drops " + drops + " and " + death.getDroppedExp() + " exp");
		}
		p.getInventory().clear();
		p.getInventory().setHelmet(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setBoots(null);
		// Level stays after death here, while vanilla resets experience unless inventories are
		// kept.
		p.setHealth(20);
		p.setFoodLevel(20);
		// The respawn follows at once, where a server waits for the client to ask for it.
		PlayerRespawnEvent respawn = new PlayerRespawnEvent(p, server.getOrCreateWorld("world").getSpawnLocation());
		call(respawn);
		p.setKiller(null);
		p.teleport(respawn.getRespawnLocation());
	}

	private void look(Player p) {
		System.out.println(p.getName() + " at " + p.getLocation() + " yaw " + p.getLocation().getYaw() + " pitch "
				+ p.getLocation().getPitch() + ", " + p.getGameMode() + ", level " + p.getLevel() + ", health "
				+ p.getHealth() + ", food " + p.getFoodLevel());
		System.out.println(p.getName() + " display " + p.getDisplayName() + ", list " + p.getPlayerListName()
				+ ", slot " + p.getInventory().getHeldItemSlot());
		List<String> items = new ArrayList<>();
		ItemStack[] contents = p.getInventory().getContents();
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null) {
				items.add(i + ": " + contents[i]);
			}
		}
		for (ItemStack armour : p.getInventory().getArmorContents()) {
			if (armour != null) {
				items.add("armour: " + armour);
			}
		}
		System.out.println(p.getName() + " inventory " + (items.isEmpty() ? "empty" : String.join(", ", items)));
		Objective sidebar = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar == null) {
			System.out.println(p.getName() + " sidebar none");
			return;
		}
		List<String> lines = new ArrayList<>();
		for (Score score : sidebar.getScores()) {
			lines.add(score.getEntry() + " " + score.getScore());
		}
		System.out.println(p.getName() + " sidebar " + sidebar.getDisplayName() + " | " + String.join(" | ", lines));
	}
}
