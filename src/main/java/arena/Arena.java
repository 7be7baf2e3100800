/*
 * Runs the player-facing GunGame commands: help and shop menus, point-based purchases, arena and
 * lobby setup, joining and leaving, friend requests and nicknames. Shared in-memory state is the
 * GameListener.ingame name collection, which gates purchases, nicknames, joining and leaving, plus
 * the static pending-request and nickname maps here. Lasting data lives in YAML files under
 * plugins/GunGame: points in Scoreboard/Scorebord.yml, one file per arena plus Lobby.yml in
 * Arenas, and friend lists in Friends.yml. Files are re-read on every call, so edits on disk take
 * effect without a reload. A lobby or arena file must exist before joining it, and addfriend must
 * run before friendaccept.
 */
package arena;

import Listener.GameListener;

import Scoreboard.Score_bord;

import clear.clear;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.kitteh.tag.TagAPI;

public class Arena {
	// pending friend requests: target name -> sender name
	private static HashMap<String,String> freunde = new HashMap<String,String>(); 
	static String prefix = "§8§l[§6§lGun§8§l§6§lGame§8§l] §b";
	/**
	 * Maps a player's real name to the colour-translated nickname. setnickname adds entries, and
	 * delnickname and leaveArena remove them.
	 */
	public static Map<String, String> nicknames = new HashMap<>();
	
	public static void sendMenu(Player p) {
		p.sendMessage("§6§l----------------[§b§lGunGame§6§l]----------------");
		p.sendMessage("§6§l/gg joinArena [Arena] : Arena Betreten!");
		p.sendMessage("§6§l/gg join : GunGame Betreten!");
		p.sendMessage("§6§l/gg leave : GunGame Verlassen!");
		p.sendMessage("§6§l/gg punkte : Zeigt deinen Punktestand an!");
		p.sendMessage("§6§l/gg nickname [NickName] : Ändert deinen Namen!");
		p.sendMessage("§6§l/gg resetnickname : Macht deinen Namen wieder normal!");
		p.sendMessage("§6§l----------------[§b§lGunGame§6§l]----------------");
	}
	public static void sendAdminMenu(Player p) {
		p.sendMessage("§6§l----------------[§b§lGunGame§6§l]----------------");
		p.sendMessage("§6§l-----------------[§b§lAdmin§6§l]----------------");
		p.sendMessage("§6§l/gg joinArena [Arena] : Arena Betreten!");
		p.sendMessage("§6§l/gg join : GunGame Betreten!");
		p.sendMessage("§6§l/gg shop : Zeit den shop an!");
		p.sendMessage("§6§l/gg punkte : Zeigt deinen Punktestand an!");
		p.sendMessage("§6§l/gg nickname [NickName] : Ändert deinen Namen!");
		p.sendMessage("§6§l/gg resetnickname : Macht deinen Namen wieder normal!");
		p.sendMessage("§6§l/gg leave : GunGame Verlassen!");
		p.sendMessage("§6§l/gg setlobby : Lobby setzen!");
		p.sendMessage("§6§l/gg create [Arena] : Arena Erstellen!");
		p.sendMessage("§6§l/gg delete [Arena] : Arena Löschen!");
		p.sendMessage("§6§l-----------------[§b§lAdmin§6§l]----------------");
		p.sendMessage("§6§l----------------[§b§lGunGame§6§l]----------------");
	}
	public static void shopmenu(Player p) {
		p.sendMessage("§6§l----------------[§b§lGunGame§6§l]----------------");
		p.sendMessage("§6§l-----------------[§b§lShop§6§l]-------------------");
		p.sendMessage("§6§l/gg buy Iron_Sword : Eisen Schwert für §b§l100 Punkte§6§l!");
		p.sendMessage("§6§l/gg buy Diamond_Sword : Diamant Schwert für §b§l200 Punkte§6§l!");
		p.sendMessage("§6§l/gg buy gun : Pistole für §b§l300 Punkte§6§l!");
		p.sendMessage("§6§l/gg buy Bombe : Bombe für §b§l400 Punkte§6§l!");
		p.sendMessage("§6§l-----------------[§b§lShop§6§l]-------------------");
		p.sendMessage("§6§l----------------[§b§lGunGame§6§l]----------------");
	}
	/**
	 * Points are read fresh from Scorebord.yml, and a missing entry reads as 0, which counts as
	 * too few points. Players not in the game get no reply at all. Exactly 100 points passes the
	 * check, since only values below 100 are refused. The item is given first, and
	 * Score_bord.buyiron is called afterwards.
	 */
	public static void BuyIronSword(Player p) throws IOException {
		File sb = new File("plugins//GunGame//Scoreboard//Scorebord.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(sb);
		
		int punkte = cfg.getInt(p.getName() + ".Punkte");
		if(GameListener.ingame.contains(p.getName())) {
			if(punkte < 100) {
				p.sendMessage(prefix + "Du hast zu wenig Punkte!");
			}else {
				p.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
				p.sendMessage(prefix + "Du hast dir für §6100 Punkte§b ein Eisen Schwert gekauft!");
				Score_bord.buyiron(p);
			}	
		}
	}	
	/**
	 * Follows the same pattern as BuyIronSword with a 400 point threshold. The item handed out is
	 * one egg.
	 */
	public static void BuyBombe(Player p) throws IOException{
		File sb = new File("plugins//GunGame//Scoreboard//Scorebord.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(sb);
		
		int punkte = cfg.getInt(p.getName() + ".Punkte");
		if(GameListener.ingame.contains(p.getName())) {
			if(punkte < 400) {
				p.sendMessage(prefix + "Du hast zu wenig Punkte!");
			}else {
				p.getInventory().addItem(new ItemStack(Material.EGG, 1));
				p.sendMessage(prefix + "Du hast dir für §6400 Punkte§b eine Bombe gekauft!");
				Score_bord.buybombe(p);
			}	
		}	
	}
	/**
	 * Follows the same pattern as BuyIronSword with a 200 point threshold, then calls
	 * Score_bord.buydiamond.
	 */
	public static void BuyDiamondSword(Player p) throws IOException {
		File sb = new File("plugins//GunGame//Scoreboard//Scorebord.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(sb);
		
		int punkte = cfg.getInt(p.getName() + ".Punkte");
		if(GameListener.ingame.contains(p.getName())) {
			if(punkte < 200) {
				p.sendMessage(prefix + "Du hast zu wenig Punkte!");
			}else {
				p.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD, 1));
				p.sendMessage(prefix + "Du hast dir für §6200 Punkte§b ein Diamant Schwert gekauft!");
				Score_bord.buydiamond(p);
			}	
		}	
	}
	/**
	 * Follows the same pattern with a 300 point threshold. The item is an iron spade, and
	 * Score_bord.buygun is called afterwards.
	 */
	public static void BuyGun(Player p) throws IOException {
		File sb = new File("plugins//GunGame//Scoreboard//Scorebord.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(sb);
		
		int punkte = cfg.getInt(p.getName() + ".Punkte");
		if(GameListener.ingame.contains(p.getName())) {
			if(punkte < 300) {
				p.sendMessage(prefix + "Du hast zu wenig Punkte!");
			}else {
				p.getInventory().addItem(new ItemStack(Material.IRON_SPADE, 1));
				p.sendMessage(prefix + "Du hast dir für §6300 Punkte§b eine Pistole gekauft!");
				Score_bord.buygun(p);
			}	
		}	
	}
	
	/**
	 * Unlike the buy methods, this has no in-game check, so any player can see their points. A
	 * player with no entry is shown 0.
	 */
	public static void getpunkte(Player p) {
		File kills = new File("plugins//GunGame//Scoreboard//Scorebord.yml");
		FileConfiguration stats = YamlConfiguration.loadConfiguration(kills);
		int punkte = stats.getInt(p.getName() + ".Punkte");
		p.sendMessage(prefix + "Du hast momentan §6" +punkte+ " Punkte!");
	}
	/**
	 * Canonical paths resolve ".." segments and symlinks before comparing. For example, a name of
	 * "../Friends" resolves to plugins/GunGame/Friends.yml and is rejected. Path.startsWith
	 * compares whole name elements, so a sibling folder such as "ArenasX" does not match "Arenas".
	 * An IOException during resolution is treated as outside the folder.
	 */
	private static boolean isInArenaFolder(File file) {
		try {
			File base = new File("plugins//GunGame//Arenas").getCanonicalFile();
			return file.getCanonicalFile().toPath().startsWith(base.toPath());
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * A name that resolves outside the Arenas folder returns silently, before the existence check.
	 * The spawn point is the creator's current position, facing and world, and MaxPlayers is
	 * always written as 10.
	 */
	public static void createArena(Player p,String ArenaName) throws IOException {
		File arena1 = new File("plugins//GunGame//Arenas//" + ArenaName + ".yml");
		if(!isInArenaFolder(arena1)) {
			return;
		}
		if(arena1.exists()) {
			p.sendMessage(prefix + "Diese Arena existiert schon");
		}else {
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(arena1);
			Location loc = p.getLocation();
			cfg.set("Arena", ArenaName);
			cfg.set("MaxPlayers", 10);
			cfg.set("PosX", loc.getX());
			cfg.set("PosY", loc.getY());
			cfg.set("PosZ", loc.getZ());
			cfg.set("Yaw", loc.getYaw());
			cfg.set("Pitch", loc.getPitch());
			cfg.set("World", p.getWorld().getName());
			cfg.save(arena1);
			p.sendMessage(prefix + "Arena " + ArenaName + " wurde erstellt");
		}		
	}
	
	
	/**
	 * Expects the target name in args[1], so callers must pass at least two arguments. The self
	 * check ignores case. Only the in-memory request is recorded here; nothing is written to
	 * Friends.yml until friendaccept. Every path returns false.
	 */
	public static boolean addfriend(String[] args,Player p) {
		if(Bukkit.getPlayer(args[1]) == null) {
			p.sendMessage(prefix + "Diesen Spieler gibt es nicht!");
			return false;
		}
		
		Player freund = Bukkit.getPlayer(args[1]);
		
		if(freund.getName().equalsIgnoreCase(p.getName())){
			p.sendMessage(prefix +"Du kannst dir selbst keine Freundschafts Anfragen senden!");
			return false;
		}
		
		freunde.put(freund.getName(),p.getName());
		
		p.sendMessage(prefix + " Du hast §6" +freund.getName()+ "§b eine Freundschafts Anfrage gesendet!");
		freund.sendMessage(prefix + "§6" +p.getName()+ "§b hat dir eine Freundschafts Anfrage gesendet!");
		freund.sendMessage(prefix + "Du kannst diese mit §6/gg friend accept§b akzeptieren!");
		
		
		return false;
	}
	
	/**
	 * Friends.yml stores one string list per player under "<name>.friends". The target must be
	 * online, because it is looked up with Bukkit.getPlayer.
	 */
	public static boolean removefriend(String[] args,Player p) throws IOException {
		File friend = new File("plugins//GunGame//Friends.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(friend);
		if(Bukkit.getPlayer(args[1]) == null) {
			p.sendMessage(prefix + "Diesen Spieler gibt es nicht!");
			return false;
		}
		
		Player target = Bukkit.getPlayer(args[1]);
		
		if(target.getName().equalsIgnoreCase(p.getName())) {
			p.sendMessage(prefix + "Du kannst dich nicht selbst von deiner Freundes Liste entfernen!");
			return false;
		}
		
		List<String> playerfriends = cfg.getStringList(p.getName() + ".friends");
		List<String> targetfriends = cfg.getStringList(target.getName() + ".friends");
		
		// Removal needs each name on the other's list. If only one side lists the other, the
		// player is told they are not friends and nothing changes.
		if(!playerfriends.contains(target.getName()) || !targetfriends.contains(p.getName())){
			p.sendMessage(prefix + "Du hast §6" +target.getName()+ "§b nicht auf deiner Freundes Liste!");
			return false;
		}
		
		// List.remove with a String removes only the first matching entry.
		playerfriends.remove(target.getName());
		targetfriends.remove(p.getName());
		
		cfg.set(p.getName() + ".friends",playerfriends);
		cfg.set(target.getName() + ".friends",targetfriends);
		// Both updated lists are written in a single save, so the two sides change together.
		cfg.save(friend);
		
		p.sendMessage(prefix + "Du hast §6" +target.getName()+ "§b von deiner Freundes Liste entfernt!");
		target.sendMessage(prefix + "§6" +p.getName()+ "§b hat dich von seiner Freundes Liste entfernt!");
			 
		return false;
	} 
	
	
	/**
	 * Looks up the pending request by the accepting player's own name, which is the key addfriend
	 * stored.
	 */
	public static boolean friendaccept(Player p) throws IOException {
		
		File friend = new File("plugins//GunGame//Friends.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(friend);
		
		
		
		if(!freunde.containsKey(p.getName())) {
			p.sendMessage(prefix + "Du hast noch keine Freundschafts Anfrage erhalten!");
			return false;	
		}
		
		// If the sender has gone offline, the request is removed and reported instead of being
		// accepted.
		if(Bukkit.getPlayer(freunde.get(p.getName())) == null) {
			String senderName = freunde.remove(p.getName());
			
			p.sendMessage(prefix + "§6" +senderName+ "§b hat den Server verlassen!");
			return false;
		}
		
		Player sender = Bukkit.getPlayer(freunde.get(p.getName()));
		
		List<String> playerfriends = cfg.getStringList(p.getName() + ".friends");
		List<String> senderfriends = cfg.getStringList(sender.getName() + ".friends");
		
		// Only a mutual entry counts as already being friends. In that case the request is cleared
		// without writing the file.
		if(playerfriends.contains(sender.getName()) && senderfriends.contains(p.getName())){
			p.sendMessage(prefix + "Du hast §6" +sender.getName()+ "§b schon als Freund!");
			sender.sendMessage(prefix + "Du hast §6" +p.getName()+ "§b schon als Freund!");
			freunde.remove(p.getName());
			return false;
		}
		
		// Clearing the request before saving means a failing save still uses up the request.
		freunde.remove(p.getName());
		
		playerfriends.add(sender.getName());
		senderfriends.add(p.getName());
		
		
		cfg.set(p.getName() + ".friends", playerfriends);
		cfg.set(sender.getName() + ".friends", senderfriends);
		cfg.save(friend);
		
		
		p.sendMessage(prefix + "Du hast die Freundschafts Anfrage von §6" + sender.getName() + "§b erfolgreich angenommen!");
		sender.sendMessage(prefix + "§6" + p.getName() +"§b hat deine Freundschafts Anfrage angenommen!");

		return false;
	} 
	
	
	/**
	 * The nickname is cut to 16 characters before & colour codes are translated, and §r is
	 * appended so later chat text is not coloured. For example, "&cVeryLongNickname123" is cut to
	 * "&cVeryLongNickna" and becomes "§cVeryLongNickna§r". The result is stored under realname and
	 * shown as the display name and tab-list name, and TagAPI.refreshPlayer resends the player's
	 * name tag.
	 */
	public static void setnickname(String nickname,String realname,Player p,CommandSender cs) {
		
		if(!GameListener.ingame.contains(p.getName())) {
			p.sendMessage(prefix + "Du bist nicht imspiel!");
			return;
		}
		
		if(nickname.length() > 16) {
			nickname = nickname.substring(0, 16);
		}
		
		nickname = ChatColor.translateAlternateColorCodes('&', nickname + "§r");
		
		nicknames.put(realname, nickname);
		p.setDisplayName(nickname);
		p.setPlayerListName(nickname);
		TagAPI.refreshPlayer(p);
		
		cs.sendMessage(prefix + "§6§lDu heisst jetzt: §b§l" + nickname);
		if(nickname.length() < 2 ) {
			p.sendMessage(prefix + "Dein Nickname ist zu kurtz");
		}
	}
	/**
	 * Removes the map entry under the sender's name and sets the display name and tab-list name
	 * back to the given real name. Like setnickname, it only acts for in-game players.
	 */
	public static void delnickname(String realname,Player p,CommandSender cs) {
		
		if(!GameListener.ingame.contains(p.getName())) {
			p.sendMessage(prefix + "Du bist nicht imspiel!");
			return;
		}
		nicknames.remove(cs.getName());
		p.setDisplayName(realname);
		p.setPlayerListName(realname);
		TagAPI.refreshPlayer(p);
		cs.sendMessage(prefix + "§6§lDu heisst wieder: §b§l"+cs.getName());
	}
	
	/**
	 * Names that resolve outside the Arenas folder get the same "does not exist" reply as missing
	 * arenas.
	 */
	public static void delArena(Player p,String ArenaName) {
		File arena1 = new File("plugins//GunGame//Arenas//" + ArenaName + ".yml");
		if(isInArenaFolder(arena1) && arena1.exists()) {
			arena1.delete();
			p.sendMessage(prefix + "Arena erfolgreich gelöscht");
		}else {
			p.sendMessage(prefix + "Arena Existiert nicht");
		}
	}
	

	/**
	 * Only acts for players not yet in the game; others get no reply. Lobby.yml sits in the Arenas
	 * folder, the file setlobby writes.
	 */
	public static void joinlobby(Player p) throws FileNotFoundException, IOException, InvalidConfigurationException {
		if(!GameListener.ingame.contains(p.getName())) {
		File lobby = new File("plugins//GunGame//Arenas//Lobby.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(lobby);
		// loadConfiguration does not throw on a missing or bad file, but this second load does. A
		// missing or unreadable Lobby.yml therefore stops the join with an exception before the
		// player is added to ingame.
		cfg.load(lobby);
		// The player counts as in the game from here on, before the teleport. This applies even if
		// a later step throws.
		GameListener.ingame.add(p.getName());
		Location loc = p.getLocation();
		
	    // Each coordinate falls back to the player's current value when its key is missing.
	    // Decimal YAML numbers load as Double, which the casts rely on.
	    double x = (Double) cfg.get("PosX", loc.getX());
	    double y = (Double) cfg.get("PosY", loc.getY());
	    double z = (Double) cfg.get("PosZ", loc.getZ());
	    // Casting the float fallback to double makes it box as a Double. The (Double) cast then
	    // holds when the key is missing too.
	    double yaw = (Double) cfg.get("Yaw", (double) loc.getYaw());
	    double pitch = (Double) cfg.get("Pitch", (double) loc.getPitch());
	    String worldName = cfg.getString("World");
	    World world = Bukkit.getWorld(worldName);

	    loc.setWorld(world);
	    loc.setX(x);
	    loc.setY(y);
	    loc.setZ(z);
	    loc.setYaw((float)yaw);
	    loc.setPitch((float)pitch);
	    p.teleport(loc);
	    clear.clearinv(p);
		p.setGameMode(GameMode.SURVIVAL);
		Bukkit.broadcastMessage(prefix + p.getName() + " §6hat GunGame betreten!");
		// The count includes the player who just joined, so a single player gets the singular
		// message.
		if(GameListener.ingame.size() == 1) {
		p.sendMessage("§b "+GameListener.ingame.size()+"§6 Spieler ist imspiel!");
		}else {
		p.sendMessage("§b "+GameListener.ingame.size()+"§6 Spieler sind imspiel!");
		}
	}
	}
	
	/**
	 * Saves the setter's current position, facing and world under the same keys createArena uses.
	 * joinlobby reads them back.
	 */
	public static void setlobby(Player p) {
		try {
		File lobby = new File("plugins//GunGame//Arenas//Lobby.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(lobby);
		Location loc = p.getLocation();
		cfg.set("PosX", loc.getX());
		cfg.set("PosY", loc.getY());
		cfg.set("PosZ", loc.getZ());
		cfg.set("Yaw", loc.getYaw());
		cfg.set("Pitch", loc.getPitch());
		cfg.set("World", p.getWorld().getName());
		cfg.save(lobby);
		} catch (IOException e) {
			e.printStackTrace();
		}
		p.sendMessage(prefix + "Lobby wurde gesetzt");
	}
	
	public static void checkPermission(Player p) {
		if(!p.hasPermission("gg.admin")) {
			return;
		}
	}
	
	/**
	 * Both inner branches teleport to the arena spawn, clear the inventory, set survival mode and
	 * give a wooden sword. Only a new player is also added to ingame, so a player already in the
	 * game can switch arenas this way.
	 */
	public static void joinArena(Player p,String ArenaName) throws FileNotFoundException, IOException, InvalidConfigurationException {
		File arena1 = new File("plugins//GunGame//Arenas//" + ArenaName + ".yml");
		if(!isInArenaFolder(arena1) || !arena1.exists()) {
			p.sendMessage(prefix + "Diese Arena existiert nicht");
			}else {
			if(!GameListener.ingame.contains(p.getName())) {
				GameListener.ingame.add(p.getName());
				// cfg.load re-reads the file and throws on unreadable YAML, which
				// loadConfiguration alone would not.
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(arena1);
				cfg.load(arena1);
				Location loc = p.getLocation();
				
			    double x = (Double) cfg.get("PosX", loc.getX());
			    double y = (Double) cfg.get("PosY", loc.getY());
			    double z = (Double) cfg.get("PosZ", loc.getZ());
			    double yaw = (Double) cfg.get("Yaw", loc.getYaw());
			    double pitch = (Double) cfg.get("Pitch", loc.getPitch());
			    String worldName = cfg.getString("World");
			    World world = Bukkit.getWorld(worldName);
		
			    loc.setWorld(world);
			    loc.setX(x);
			    loc.setY(y);
			    loc.setZ(z);
			    loc.setYaw((float)yaw);
			    loc.setPitch((float)pitch);
			    p.teleport(loc);
			    clear.clearinv(p);
				p.setGameMode(GameMode.SURVIVAL);
				p.getInventory().addItem(new ItemStack(Material.WOOD_SWORD,1));
				p.getItemInHand().setDurability((short) (p.getItemInHand().getDurability()-10));
			}else {
				// Runs for players already in the game; they are moved and re-equipped without
				// touching ingame.
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(arena1);
				cfg.load(arena1);
				Location loc = p.getLocation();
				
			    double x = (Double) cfg.get("PosX", loc.getX());
			    double y = (Double) cfg.get("PosY", loc.getY());
			    double z = (Double) cfg.get("PosZ", loc.getZ());
			    double yaw = (Double) cfg.get("Yaw", loc.getYaw());
			    double pitch = (Double) cfg.get("Pitch", loc.getPitch());
			    String worldName = cfg.getString("World");
			    World world = Bukkit.getWorld(worldName);
		
			    loc.setWorld(world);
			    loc.setX(x);
			    loc.setY(y);
			    loc.setZ(z);
			    loc.setYaw((float)yaw);
			    loc.setPitch((float)pitch);
			    p.teleport(loc);
			    clear.clearinv(p);
				p.setGameMode(GameMode.SURVIVAL);
				p.getInventory().addItem(new ItemStack(Material.WOOD_SWORD,1));
				p.getItemInHand().setDurability((short) (p.getItemInHand().getDurability()-10));
			}
		}
	}
	
	/**
	 * Sends the player to the spawn of the world they are currently in, not to the lobby. The
	 * nickname entry is removed under the sender's name, and the display name and tab-list name
	 * are restored to realname.
	 */
	public static void leaveArena(String realname,Player p,CommandSender cs) {
		if(GameListener.ingame.contains(p.getName())) {
			GameListener.ingame.remove(p.getName());
			p.teleport(p.getWorld().getSpawnLocation());
			clear.clearinv(p);
			nicknames.remove(cs.getName());
			p.setDisplayName(realname);
			p.setPlayerListName(realname);
			TagAPI.refreshPlayer(p);
			p.sendMessage(prefix +"Du hast GunGame verlassen!");
						
		}else {
			p.sendMessage(prefix +"Du bist nicht imspiel!");
		}

	}
	
	
}
