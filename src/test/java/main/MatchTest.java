/*
 * Plays whole matches through Play on the shared server. It checks kill messages, what look prints
 * about a player, and the files Scoreboard/Scorebord.yml and Punkte/Punkte.yml. Tests that fight
 * call lobby first, since deaths and joins send players to the lobby at 10.5 70 -3. The two punkte
 * tests at the end skip it and check only Punkte.yml. The expected values imply two separate point
 * stores: the match points in Scorebord.yml go 10 up per kill, while Punkte.yml goes 20 up per
 * kill and 1 down per respawn.
 */
package main;

import static main.Play.count;
import static main.Play.has;
import static main.Play.lobby;
import static main.Play.play;
import static main.Play.printed;
import static main.Play.yml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

import Punkte.punkte;

/** Kills, stats, shop, weapons, the match rules and Punkte.yml, played on the stand-in server. */
public class MatchTest {
	@Test
	public void aKillLevelsTheKillerUpAndSendsTheVictimBackToTheLobby() throws Exception {
		lobby();
		// Hunter dies to Prey first, which puts Prey at level 1 and Hunter at 0. Prey then dies to
		// Hunter, and those are the numbers the two kill messages show in brackets. The kill must
		// restore Hunter's health and food despite the earlier hit and the hunger 3.
		String out = play("join Hunter", "join Prey", "Hunter: /gg join", "Prey: /gg join", "die Hunter Prey",
				"hit Prey Hunter", "hunger Hunter 3", "give Prey FLINT 2", "move Prey world 50 64 50", "die Prey Hunter", "look Hunter",
				"look Prey");
		has(out, "[Prey] §8§l[§6§lGun§8§l§6§lGame§8§l] §b§6Du wurdest von§b [0§b] Hunter §6getoetet",
				"[Hunter] §8§l[§6§lGun§8§l§6§lGame§8§l] §b§6Du hast§b [1§b] Prey §6getoetet!",
				"level 1, health 20.0, food 20", "Hunter inventory 0: WOOD_SWORD x1 (durability -10), 1: BOW x1, 2: ARROW x1",
				"Prey at world 10.5 70.0 -3.0 yaw 90.0 pitch 10.0, SURVIVAL, level 0, health 20.0", "Prey inventory empty");
		// Deaths inside the match must drop no items and print no death message.
		assertFalse(out.contains("drops"));
		assertFalse(out.contains("slain"));
		// A death with no killer must also respawn at the lobby at level 0, with no drops and no
		// exception.
		out = play("give Hunter FLINT", "die Hunter", "look Hunter");
		has(out, "Hunter at world 10.5 70.0 -3.0 yaw 90.0 pitch 10.0, SURVIVAL, level 0", "Hunter inventory empty");
		assertFalse(out.contains("drops"));
		assertFalse(out.contains("Exception"));
	}

	@Test
	public void killsDeathsAndPointsGoToScorebordAndTheSidebar() throws Exception {
		lobby();
		// The expected values imply 10 points per kill and 5 taken per death, never going below
		// zero. Scorer ends at 10 + 10 - 5 = 15. Loser goes 0, 0, then 10 after one kill.
		String out = play("join Scorer", "join Loser", "Scorer: /gg join", "Loser: /gg join", "die Loser Scorer",
				"die Loser Scorer", "die Scorer Loser", "look Scorer", "Scorer: /gg punkte");
		has(out, "[Loser] §8§l[§6§lGun§8§l§6§lGame§8§l] §bDu hast §60 Punkte", "[Scorer] §8§l[§6§lGun§8§l§6§lGame§8§l] §b§6-5 Punkte",
				"§6§lKills§8§l: 2", "§6§lDeaths§8§l: 1", "§6§lKDR§8§l: 1", "§6§lPunkte§8§l: 15", "Du hast momentan §615 Punkte!");
		YamlConfiguration stats = yml("Scoreboard/Scorebord.yml");
		assertEquals(2, stats.getInt("Scorer.Kills"));
		assertEquals(15, stats.getInt("Scorer.Punkte"));
		assertEquals(2, stats.getInt("Loser.Deaths"));
		assertEquals(10, stats.getInt("Loser.Punkte"));
	}

	@Test
	public void theShopSellsForPointsAndRefusesTooFew() throws Exception {
		lobby();
		play("join Buyer", "join Target", "Buyer: /gg join", "Target: /gg join");
		// Ten kills at 10 points each give Buyer exactly 100.
		for (int kill = 0; kill < 10; kill++) {
			play("die Target Buyer");
		}
		// Diamond_Sword is refused. Iron_Sword then spends all 100 points, so the lower-case
		// repeat is refused too. These two refusals are the ones counted below.
		String out = play("Buyer: /gg buy Diamond_Sword", "Buyer: /gg buy Iron_Sword", "Buyer: /gg buy iron_sword", "look Buyer");
		has(out, "Du hast dir für §6100 Punkte§b ein Eisen Schwert gekauft!", "Buyer inventory 0: IRON_SPADE x1 (durability -10), 1: IRON_SWORD x1",
				"§6§lPunkte§8§l: 0");
		assertEquals(2, count(out, "Du hast zu wenig Punkte!"));
		assertEquals(0, yml("Scoreboard/Scorebord.yml").getInt("Buyer.Punkte"));
	}

	@Test
	public void theSpadeFiresSnowballsThatHitForFiveAndEggsExplode() throws Exception {
		lobby();
		// Both the click in the air and the click on a block must launch a snowball. The hit deals
		// 5, and the egg explodes with power 5 at Gunner's position, here the lobby.
		String out = play("join Gunner", "join Dummy", "Gunner: /gg join", "give Gunner IRON_SPADE", "give Gunner FLINT 2",
				"click Gunner air", "click Gunner 3 64 3", "shoot Gunner Dummy", "egg Gunner", "look Gunner");
		assertEquals(2, count(out, "Gunner launches a snowball"));
		has(out, "sound ZOMBIE_INFECT at world 10.5 70.0 -3.0", "1: FLINT x1", "Dummy takes 5.0 damage",
				"explosion at world 10.5 70.0 -3.0 power 5.0");
		// Civilian never joined the match, so the same spade and egg do nothing: 0 damage, no
		// launch and no explosion.
		out = play("join Civilian", "give Civilian IRON_SPADE", "shoot Civilian Dummy", "egg Civilian", "click Civilian 3 64 3");
		has(out, "Dummy takes 0.0 damage");
		assertFalse(out.contains("explosion"));
		assertFalse(out.contains("launches"));
	}

	@Test
	public void inTheMatchChatShowsTheLevelUnknownCommandsAreRefusedAndFoodStays() throws Exception {
		lobby();
		// Inside the match, chat shows the level, unknown commands are refused, and hunger does
		// not drop food to 3. Faller was never in the match, yet no death line may appear.
		String out = play("join Chatter", "join Muted", "Chatter: /gg join", "Muted: /gg join", "die Muted Chatter",
				"Chatter: hallo", "Chatter: /tell x hi", "Chatter: /gg punkte", "hunger Chatter 3", "join Faller", "die Faller");
		has(out, "§8[§6Level:1§8]§6Chatter:§7 hallo", "Du kannst den Befehl §8§l[/tell] §bin GunGame nicht ausführen!",
				"[Chatter] §8§l[§6§lGun§8§l§6§lGame§8§l] §bDu hast momentan", "Chatter food 19");
		assertFalse(out.contains("Unknown command"));
		assertFalse(out.contains("Faller died"));
		// Outside the match, chat, commands and hunger behave as the server's defaults.
		out = play("join Outsider", "Outsider: hallo", "Outsider: /tell x hi", "hunger Outsider 3");
		has(out, "<Outsider> hallo", "[Outsider] Unknown command", "Outsider food 3");
	}

	@Test
	public void punkteSeedsZeroAddsTwentyForAKillAndTakesOneOnRespawn() throws Exception {
		// Joining the server seeds each player at 0. Archer's kill adds 20, and Victim's respawn
		// takes 1, leaving Victim at -1, so these points can go negative.
		play("join Archer", "join Victim");
		assertEquals(0, yml("Punkte/Punkte.yml").get("Archer.Punkte"));
		has(play("die Victim Archer"), "[Archer] §8§l[§6§lGun§8§l§6§lGame§8§l] §b§6+20 Punkte");
		assertEquals(20, yml("Punkte/Punkte.yml").getInt("Archer.Punkte"));
		assertEquals(-1, yml("Punkte/Punkte.yml").getInt("Victim.Punkte"));
		Player archer = Bukkit.getPlayer("Archer");
		// getPunkte must give the same 20 that the file holds.
		assertEquals(20, (int) punkte.getPunkte(archer));
		has(printed(() -> punkte.punktestand(archer)), "[Archer] §8§l[§6§lGun§8§l§6§lGame§8§l] §bDu hast momentan §620 Punkte!");
	}

	@Test
	public void removepunkteSubtractsAndPunktestandSaysPunktOnlyForOne() throws Exception {
		// Counter starts at 20 from the kill. Removing 19 leaves 1, which must use the singular
		// Punkt. Removing 1 more gives 0, which uses the plural.
		play("join Counter", "join Counted", "die Counted Counter");
		Player counter = Bukkit.getPlayer("Counter");
		punkte.removepunkte(counter, 19);
		has(printed(() -> punkte.punktestand(counter)), "Du hast momentan §61 Punkt!");
		punkte.removepunkte(counter, 1);
		has(printed(() -> punkte.punktestand(counter)), "Du hast momentan §60 Punkte!");
	}
}
