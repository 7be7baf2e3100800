/*
 * Keeps GunGame players in line through Bukkit event handlers, keyed on the shared static ingame
 * list of player names that these handlers read and trim. Quitting or being kicked runs the leave
 * command and drops the name. Respawn, hunger, chat, commands and deaths are changed only for
 * listed players. Joining, friend damage and name tags apply to everyone. Friend protection reads
 * Friends.yml on every damage event, and respawns read the Lobby arena file for the target
 * location.
 */
package Listener;

import Scoreboard.Score_bord;

import arena.Arena;

import clear.clear;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.help.HelpTopic;
import org.kitteh.tag.AsyncPlayerReceiveNameTagEvent;

public class GameListener implements Listener {
    /**
     * Names of players in a match, matched by exact player name; remove(Object) drops only the
     * first match, so a name added twice needs two removals.
     */
    public static ArrayList<String> ingame = new ArrayList<String>();
    /**
     * Chat prefix made of section-sign colour codes, put in front of the messages these handlers
     * send.
     */
    static String prefix = "§8§l[§6§lGun§8§l§6§lGame§8§l] §b";

    @EventHandler
    public void OnLeave(PlayerQuitEvent e){
        Player p = e.getPlayer();
        // Runs before the list check, so the leave command is issued for every quitting player,
        // listed or not.
        p.performCommand("gg leave");
        if(ingame.contains(p.getName())){
            ingame.remove(p.getName());
            // The name is taken off the list before the scoreboard is rebuilt.
            Score_bord.createScoreboard(p.getPlayer());
        }
    }

    @EventHandler
    public void Onkick(PlayerKickEvent e){
        Player p = e.getPlayer();
        // Kicks follow the same path as quits.
        p.performCommand("gg leave");
        if(ingame.contains(p.getName())){
            ingame.remove(p.getName());
            Score_bord.createScoreboard(p.getPlayer());
        }
    }
    @EventHandler
    public void onjoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Every joining player is sent to the spawn of their current world and has their inventory
        // cleared, whether or not they were in a game.
        p.teleport(p.getWorld().getSpawnLocation());
        clear.clearinv(p);
    }
    @EventHandler
    public void  Friend(EntityDamageByEntityEvent e){
        Entity ent = e.getEntity();
        // Relative path, resolved against the server's working directory; the file is loaded again
        // on each damage event, so edits apply at once.
        File friend = new File("plugins//GunGame//Friends.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(friend);
        if(ent instanceof Player) {
            Entity damager = e.getDamager();
            if(damager instanceof Player) {
                Player p = (Player) e.getDamager();
                Player target = (Player)e.getEntity();
                // Friends are stored per attacker under "<name>.friends", and a missing key gives
                // an empty list, so nothing is cancelled. Protection is one-way: if A lists B, A
                // cannot hurt B, but B can still hurt A unless B lists A.
                List<String> playerfriends = cfg.getStringList(p.getName()+".friends");
                if (playerfriends.contains(target.getName())) {
                    e.setCancelled(true);
                }
            }
        }
    }
    @EventHandler
    public void OnFoodChange(FoodLevelChangeEvent e) {
        Player p = (Player) e.getEntity();
        if(ingame.contains(p.getName())) {
            // Each food change for an in-game player is replaced by 19.
            e.setFoodLevel(19);
        }
    }
    @EventHandler
    public void onTag(AsyncPlayerReceiveNameTagEvent e) {
        String name = e.getNamedPlayer().getName();
        // Keyed by real name; players without an entry keep their default tag.
        if (Arena.nicknames.containsKey(name)) {
            e.setTag(Arena.nicknames.get(name));
        }
    }
    @EventHandler
    public void OnRespawn(PlayerRespawnEvent e) throws FileNotFoundException, IOException, InvalidConfigurationException {
        Player p = e.getPlayer();
        if(ingame.contains(p.getName())) {
        File lobby = new File("plugins//GunGame//Arenas//" + "Lobby" + ".yml");
        if (ingame.contains(p.getName())) {
            FileConfiguration cfg = YamlConfiguration.loadConfiguration(lobby);
            cfg.load(lobby);
            Location loc = p.getLocation();
            // Each value falls back to the player's current position when its key is missing. For
            // example, a file with only PosX moves the respawn on X and keeps the current Y and Z.
            double x = (Double) cfg.get("PosX", loc.getX());
            double y = (Double) cfg.get("PosY", loc.getY());
            double z = (Double) cfg.get("PosZ", loc.getZ());
            double yaw = (Double) cfg.get("Yaw", (double) loc.getYaw());
            double pitch = (Double) cfg.get("Pitch", (double) loc.getPitch());
            // The world has no fallback; it comes only from the World key.
            String worldName = cfg.getString("World");

            World world = Bukkit.getWorld(worldName);
            loc.setWorld(world);
            loc.setX(x);
            loc.setY(y);
            loc.setZ(z);
            loc.setYaw((float) yaw);
            loc.setPitch((float) pitch);
            // The player respawns at the lobby point with a cleared inventory, in survival mode.
            e.setRespawnLocation(loc);
            clear.clearinv(p);
            p.setGameMode(GameMode.SURVIVAL);
        }
    }
}
    @EventHandler(
            priority = EventPriority.NORMAL
    )
    public void Unknowncmd(PlayerCommandPreprocessEvent e) {
        // Commands already cancelled by another handler are left alone.
        if(!e.isCancelled()) {
           final Player p = e.getPlayer();
            if(ingame.contains(p.getName())) {
                // Only the first word, slash included, is looked up, so "/spawn home" checks
                // "/spawn". In-game players are blocked from commands that have no help topic.
                String msg = e.getMessage().split(" ")[0];
                HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(msg);
                if (topic == null) {
                    p.sendMessage(prefix + "Du kannst den Befehl " + "§8§l[" + msg + "] " + "§bin GunGame nicht ausführen!");
                    e.setCancelled(true);
                }
            }
        }
    }
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
    Player p = e.getPlayer();
    if(ingame.contains(p.getName())) {
        // The message goes in as %2$s, so a '%' typed by the player stays plain text.
        e.setFormat("§8[§6Level:" + p.getLevel() + "§8]" + "§6" + p.getName() + ":§7 %2$s");
    }
    }
    @EventHandler
    public void DeathEvent(PlayerDeathEvent e){
        // Death messages are suppressed for every death, not only in-game ones.
        e.setDeathMessage(null);
        Player p = e.getEntity().getPlayer();
        Player k = e.getEntity().getKiller();
        if(GameListener.ingame.contains(p.getName())) {
            p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
            Score_bord.createScoreboard(p);
            // getKiller is null for deaths with no player killer; those skip the kill messages.
            if(k != null) {
                // The killer is restored to full health and food after each kill.
                k.setHealth(20.0);
                k.setFoodLevel(20);
                p.sendMessage(prefix + "§6Du wurdest von" + "§b [" + k.getLevel() + "§b] " + k.getName() + " §6getoetet");
                k.sendMessage(prefix + "§6Du hast" + "§b [" + p.getLevel() + "§b] " + p.getName() + " §6getoetet!");
            }
            // The experience level doubles as GunGame progress, so the victim restarts at 0. Exp
            // and drops are removed so nothing is left on the ground.
            p.setLevel(0);
            e.setDroppedExp(0);
            e.getDrops().clear();
        }
    }
}
