/*
 * Drives the plug-in through Play. Play runs typed actions such as join, move, give, sign and
 * click on one shared server and returns everything they printed. The tests then check that text
 * and the YAML files written under plugins/GunGame. Match membership is kept in static collections
 * such as GameListener.ingame, which outlive each test, so every test uses its own player names.
 * Tests that join a match call lobby first, so that the lobby at 10.5 70 -3, facing 90 10, exists.
 * Actions inside one play call run in the order they are listed.
 */
package main;

import static main.Play.count;
import static main.Play.has;
import static main.Play.lobby;
import static main.Play.play;
import static main.Play.yml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import Listener.GameListener;

/** Start, menu, arenas, lobby, joining, leaving and signs, played on the stand-in server. */
public class ArenaTest {
	/**
	 * Starter is no op, so each of /gg and /gungame prints only the join line, which gives the
	 * count of two. Joining the server is enough to seed Starter.Punkte.
	 */
	@Test
	public void startRegistersBothCommandsTheListenersAndSavesTheConfig() throws Exception {
		String out = play("join Starter", "Starter: /gg", "Starter: /gungame");
		assertEquals(2, count(out, "[Starter] §6§l/gg join : GunGame Betreten!"));
		assertTrue(new File("plugins/GunGame/config.yml").isFile());
		assertTrue(yml("Punkte/Punkte.yml").contains("Starter.Punkte"));
	}

	/**
	 * The op, the plain player and the console each get a different answer to the same /gg.
	 */
	@Test
	public void menuIsTheAdminMenuForAdminsAndANoticeOnTheConsole() throws Exception {
		String out = play("join MenuOp op", "join MenuUser", "MenuOp: /gg", "MenuUser: /gg", "console: /gg");
		has(out, "[MenuOp] §6§l/gg create [Arena] : Arena Erstellen!", "[MenuUser] §6§l/gg join : GunGame Betreten!",
				"Dieses Command ist nur fuer spieler");
		assertFalse(out.contains("[MenuUser] §6§l/gg create"));
	}

	@Test
	public void createStoresThePositionAndDeleteRemovesIt() throws Exception {
		// The move sets x 100, y 65, z -20, yaw 45 and pitch 5. Create must copy these into
		// Arenas/Wald.yml as doubles, so the asserts compare 100.0 and not 100.
		String out = play("join Builder op", "move Builder world 100 65 -20 45 5", "Builder: /gg create Wald");
		has(out, "Arena Wald wurde erstellt");
		YamlConfiguration arena = yml("Arenas/Wald.yml");
		assertEquals(100.0, arena.get("PosX"));
		assertEquals(-20.0, arena.get("PosZ"));
		assertEquals(45.0, arena.get("Yaw"));
		assertEquals("world", arena.getString("World"));
		// Delete must remove the file itself, not only empty it.
		has(play("Builder: /gg delete Wald"), "Arena erfolgreich gelöscht");
		assertFalse(new File("plugins/GunGame/Arenas/Wald.yml").exists());
	}

	@Test
	public void takenMissingAndOutsideArenaNamesAndNonAdminsAreRefused() throws Exception {
		// The second create of Berg must be refused as taken. The names ../Berg and ../config must
		// not leave the Arenas folder. The non-op Intruder may neither create nor delete.
		String out = play("join Mason op", "join Intruder", "Mason: /gg create Berg", "Mason: /gg create Berg",
				"Mason: /gg create ../Berg", "Mason: /gg delete Nirgends", "Mason: /gg delete ../config",
				"Intruder: /gg create Huegel", "Intruder: /gg delete Berg");
		has(out, "Diese Arena existiert schon");
		assertEquals(2, count(out, "Arena Existiert nicht"));
		// Resolved against Arenas, ../Berg would land at plugins/GunGame/Berg.yml and ../config
		// would hit config.yml. These two checks show that neither name was used as a path.
		assertFalse(new File("plugins/GunGame/Berg.yml").exists());
		assertTrue(new File("plugins/GunGame/config.yml").exists());
		assertFalse(new File("plugins/GunGame/Arenas/Huegel.yml").exists());
		// Berg is still there because Intruder's delete was refused.
		assertTrue(new File("plugins/GunGame/Arenas/Berg.yml").exists());
	}

	@Test
	public void joinTeleportsToTheLobbyEmptiesTheInventoryAndShowsTheSidebar() throws Exception {
		// Removing Lobby.yml makes the first join run with no lobby saved. Only the steps after
		// lobby() are checked.
		new File("plugins/GunGame/Arenas/Lobby.yml").delete();
		play("join Joiner", "Joiner: /gg join");
		lobby();
		YamlConfiguration lobby = yml("Arenas/Lobby.yml");
		// Setlobby stores the player's position as doubles, so 10.5 stays 10.5 and pitch 10 comes
		// back as 10.0.
		assertEquals(10.5, lobby.get("PosX"));
		assertEquals(10.0, lobby.get("Pitch"));
		// Flint given before joining must be gone afterwards, and the teleport must use the saved
		// yaw 90 and pitch 10.
		String out = play("give Joiner FLINT 3", "Joiner: /gg join", "look Joiner");
		has(out, "Joiner -> world 10.5 70.0 -3.0", "yaw 90.0 pitch 10.0", "[broadcast] §8§l[§6§lGun§8§l§6§lGame§8§l] §bJoiner §6hat GunGame betreten!",
				"[Joiner] §b ", " imspiel!", "Joiner inventory empty", "Joiner sidebar §6§l==§8§l[§6§lStats§8§l]§6§l==", "§6§lIngame§8§l: ");
	}

	@Test
	public void joinArenaTeleportsThereWithAWoodenSwordButNotToTheLobbyOrNowhere() throws Exception {
		lobby();
		// The arena is saved at 200 66 5 before the player is moved to 0 64 0. The -> line
		// therefore proves a teleport, and the flint must give way to a single wooden sword.
		String out = play("join Fighter op", "move Fighter world 200 66 5", "Fighter: /gg create Hafen",
				"move Fighter world 0 64 0", "give Fighter FLINT", "Fighter: /gg joinArena Hafen", "look Fighter");
		has(out, "Fighter -> world 200.0 66.0 5.0", "Fighter inventory 0: WOOD_SWORD x1", "Fighter sidebar §6§l==");
		// Lobby.yml sits beside the arenas but must not be joinable as one. Both refusals must
		// come with no teleport at all, hence no -> anywhere.
		out = play("Fighter: /gg joinArena Lobby", "Fighter: /gg joinArena Nirgendwo");
		assertEquals(2, count(out, "Diese Arena existiert nicht"));
		assertFalse(out.contains("->"));
	}

	@Test
	public void leaveGoesToTheWorldSpawnWithoutItemsNicknameOrSidebar() throws Exception {
		lobby();
		// The first leave must undo the nickname, the items and the sidebar, and put Leaver at the
		// world spawn 0 64 0. The second leave must report that Leaver is not in the game.
		String out = play("join Leaver", "Leaver: /gg join", "Leaver: /gg nickname Ghost", "give Leaver FLINT",
				"Leaver: /gg leave", "look Leaver", "Leaver: /gg leave");
		has(out, "Leaver at world 0.0 64.0 0.0", "Du hast GunGame verlassen!", "Leaver display Leaver, list Leaver",
				"Leaver inventory empty", "Leaver sidebar none", "Du bist nicht imspiel!");
		// Checks the static membership itself, not only the printed text.
		assertFalse(GameListener.ingame.contains("Leaver"));
	}

	@Test
	public void quittingOrBeingKickedLeavesTheMatch() throws Exception {
		lobby();
		// Both quitting and being kicked must take the player out of ingame.
		play("join Stayer", "join Runner", "join Kicked", "Stayer: /gg join", "Runner: /gg join", "Kicked: /gg join",
				"quit Runner", "kick Kicked");
		assertFalse(GameListener.ingame.contains("Runner"));
		assertFalse(GameListener.ingame.contains("Kicked"));
		// Ingame is read after the removals. If 4 names remain, Late must see Ingame 5 on the
		// sidebar.
		int left = GameListener.ingame.size();
		has(play("join Late", "Late: /gg join", "look Late"), "§6§lIngame§8§l: " + (left + 1));
	}

	@Test
	public void aSignNamesItsArenaAndAClickJoinsIt() throws Exception {
		// Sign lines are split on "|". Insel exists and Atlantis does not, so each sign gets a
		// different text. Clicking the Insel sign must join the match and teleport to the arena at
		// 300 70 300.
		String out = play("join Signer op", "move Signer world 300 70 300", "Signer: /gg create Insel", "move Signer world 0 64 0",
				"sign Signer 1 65 2 [GunGame]|Insel||", "sign Signer 1 66 2 [GunGame]|Atlantis||", "click Signer 1 65 2", "look Signer");
		has(out, "sign at world 1.0 65.0 2.0: §6§l[GunGame]|§8§lArena:|Insel|§a§lBetreten",
				"sign at world 1.0 66.0 2.0: §6§l[GunGame]|§cArena§8§l |§8Atlantis|§cgibt es nicht!",
				"Signer -> world 300.0 70.0 300.0", "§bSigner §6hat GunGame betreten!", "Signer inventory 0: WOOD_SWORD x1");
		// The sign's block position is stored under Arena.<name> in Schilder.yml.
		YamlConfiguration signs = yml("Schilder/Schilder.yml");
		assertEquals(65.0, signs.get("Arena.Insel.PosY"));
		assertEquals("world", signs.getString("Arena.Insel.World"));
		// Scribbler is no op, so the sign keeps its raw text.
		has(play("join Scribbler", "sign Scribbler 2 65 2 [GunGame]|Insel||"), "sign at world 2.0 65.0 2.0: [GunGame]|Insel||");
	}

	@Test
	public void joiningTheServerTeleportsToTheSpawnWithAnEmptyInventory() throws Exception {
		// Returner quits at 5 64 5 holding flint. Rejoining the server must teleport to the spawn
		// and empty the inventory.
		play("join Returner", "move Returner world 5 64 5", "give Returner FLINT", "quit Returner");
		has(play("join Returner", "look Returner"), "Returner -> world 0.0 64.0 0.0", "Returner inventory empty");
	}
}
