/*
 * Runs the gg and gungame commands for players by handing each subcommand to static methods of
 * Arena, and to Score_bord for joins. A leading "friend" word is first merged into the first
 * argument, then the branch is chosen by argument count and first word. The gg.admin permission
 * picks the menu variant and gates create and delete. Checked exceptions from the handlers are
 * printed and swallowed. Every path returns true, so Bukkit never shows the usage text.
 */
package arena;

import Scoreboard.Score_bord;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ArenaCommandExecutor implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		// Senders that are not players, such as the console, get a notice on standard output.
		// Returning true keeps Bukkit from printing the usage text.
		if(!(cs instanceof Player)){
			
			System.out.println("Dieses Command ist nur fuer spieler");
			return true;
			
		}
		
		Player p = (Player) cs;
		
		
		// "friend add NAME" arrives as three words: the first two become args[0], so that the friend
		// methods find NAME at args[1].
		if(args.length > 1 && args[0].equalsIgnoreCase("friend")){
			args = Arrays.copyOfRange(args, 1, args.length);
			// Example: "friend remove Bob" becomes ["remove","Bob"] and then ["friend
			// remove","Bob"], which has length 2 and only reaches the one-word branch through its
			// startsWith test. "friend accept" becomes a single element.
			args[0] = "friend " + args[0];
		}
		
		// Dispatch is by argument count first, so a subcommand only matches under the count it is
		// listed with; the friend subcommands also match with NAME after them.
		if(args.length == 0){
			
		// Only a bare command reaches here; holders of gg.admin get the admin menu instead of the
		// regular one.
		if(p.hasPermission("gg.admin")){
			Arena.sendAdminMenu(p);
		}else {
			Arena.sendMenu(p);
		}
			
			
		}else if(args.length == 1 || args[0].startsWith("friend ")){
			
			// A single word that matches none of these names falls through silently and the player
			// gets no reply.
			if(args[0].equalsIgnoreCase("leave")){
				
				String realname = cs.getName();
				Arena.leaveArena(realname, p, cs);
				// Replaces whatever board the game showed with a new empty one from the manager.
				p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
				
			}else if(args[0].equalsIgnoreCase("shop")){
				
				Arena.shopmenu(p);
				
			}else if(args[0].equalsIgnoreCase("punkte")){
				
				// The path is relative to the server's working directory and the file is read
				// fresh on every call, so edits to it show up at once.
				File kills = new File("plugins//GunGame//Scoreboard//Scorebord.yml");
				FileConfiguration stats = YamlConfiguration.loadConfiguration(kills);
				// Points are stored under "<name>.Punkte"; a missing file or key gives the getInt
				// default of 0.
				int punkte = stats.getInt(p.getName() + ".Punkte");
				
				p.sendMessage(Arena.prefix + "Du hast momentan §6" + punkte + " Punkte!");
				
			}else if(args[0].equalsIgnoreCase("setlobby")){
				
				Arena.setlobby(p);
				
			}else if(args[0].equalsIgnoreCase("friend add")){
				
				Arena.addfriend(args, p);
				
			}else if(args[0].equalsIgnoreCase("friend remove")){
				
				try {
					Arena.removefriend(args, p);
				} catch (IOException e) {
				
					e.printStackTrace();
				}
				
			}else if(args[0].equalsIgnoreCase("friend accept")){
				
				try {
					Arena.friendaccept(p);
				} catch (IOException e) {
				
					e.printStackTrace();
				}
				
			}else if(args[0].equalsIgnoreCase("resetnickname")){
				
				String realname = cs.getName();
				Arena.delnickname(realname, p, cs);
				
			}else if(args[0].equalsIgnoreCase("join")){
				
				// The scoreboard is built only if joinlobby returned without throwing, because
				// both calls share this try.
				try {
					Arena.joinlobby(p);
					Score_bord.createScoreboard(p.getPlayer());
				} catch (InvalidConfigurationException e) {
				
					e.printStackTrace();
				} catch (FileNotFoundException e) {
					
					e.printStackTrace();
				} catch (IOException e) {
					
					e.printStackTrace();
				}
				
			}
			
		}else if(args.length == 2){
			
			if(args[0].equalsIgnoreCase("buy")){
				
				// These ifs are not chained with else, but the names differ, so at most one
				// purchase runs per command.
				if(args[1].equalsIgnoreCase("Diamond_Sword")){
					try {
						Arena.BuyDiamondSword(p);
					} catch (IOException e) {
						
						e.printStackTrace();
					}
				}if(args[1].equalsIgnoreCase("Gun")){
					try {
						Arena.BuyGun(p);
					} catch (IOException e) {
					
						e.printStackTrace();
					}
				}if(args[1].equalsIgnoreCase("Bombe")){
					
					try {
						Arena.BuyBombe(p);
					} catch (IOException e) {
						
						e.printStackTrace();
					}
					
				}if(args[1].equalsIgnoreCase("Iron_Sword")){
					
					try {
						Arena.BuyIronSword(p);
					} catch (IOException e) {
						
						e.printStackTrace();
					}
				}
				
			}
			
			if(args[0].equalsIgnoreCase("create")){
				
				// Senders without gg.admin get no message; the command just ends.
				if(p.hasPermission("gg.admin")){
					
					String ArenaName = args[1];
					
				
					try {
						Arena.createArena(p, ArenaName);
					} catch (IOException e) {
					
						e.printStackTrace();
					}
					
				}
				
			}else if(args[0].equalsIgnoreCase("nickname")){
				
				String nickname = args[1];
				String realname = cs.getName();
				Arena.setnickname(nickname, realname, p,cs );
				
			}else if(args[0].equalsIgnoreCase("delete")){
				
				 // Arena.checkPermission runs for every sender, but the deletion itself is still
				 // gated by the gg.admin check below.
				 Arena.checkPermission(p);
				 
				 if(p.hasPermission("gg.admin")){
					 
					 Arena.delArena(p, args[1]);
					 
				 }
				
			}else if(args[0].equalsIgnoreCase("joinArena")){
				
				try {
					// The name "lobby" is refused with the not-exists message, so the lobby is
					// only entered through "join".
					if(!args[1].equalsIgnoreCase("lobby")){
						
					// IOExceptions are caught by this inner try; an InvalidConfigurationException
					// from joinArena reaches the outer catch. Either way the scoreboard is
					// skipped.
					try {
					
						Arena.joinArena(p, args[1]);
						Score_bord.createScoreboard(p.getPlayer());
						
						} catch (FileNotFoundException e) {
							
							e.printStackTrace();
						} catch (IOException e) {
						
							e.printStackTrace();
							
						}
				
					}else {
						
						p.sendMessage(Arena.prefix + "Diese Arena existiert nicht!");
						
					}
					
				} catch (InvalidConfigurationException e) {
					
					e.printStackTrace();
					
				}
				
			}
			
		}
		
		// Also reached for three or more arguments that are not friend commands, which match no
		// branch.
		return true;
	}

}
