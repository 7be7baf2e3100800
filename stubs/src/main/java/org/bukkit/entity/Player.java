// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/** An online player; an op holds every permission. What the player sees is printed. */
public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private String displayName;
	private String playerListName;
	private int level;
	private int foodLevel = 20;
	private double health = 20;
	private Player killer;
	/**
	 * Starts null here, whereas Bukkit gives a player the server's main scoreboard.
	 */
	private Scoreboard scoreboard;

	public Player(String name, boolean op, Location location) {
		super(location);
		this.name = name;
		this.op = op;
		this.displayName = name;
		this.playerListName = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Follows the op flag alone; Bukkit also weighs permission defaults and attachments, so a
	 * non-op can hold some permissions.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public boolean performCommand(String command) {
		return getServer().dispatchCommand(this, command);
	}

	public void teleport(Location to) {
		move(to);
		System.out.println(name + " -> " + to);
	}

	public Snowball launchProjectile(Class<Snowball> projectile) {
		System.out.println(name + " launches a snowball");
		return new Snowball(this);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPlayerListName() {
		return playerListName;
	}

	public void setPlayerListName(String playerListName) {
		this.playerListName = playerListName;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Any value is stored here; Bukkit rejects health outside zero to the maximum, and zero kills
	 * the player.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
