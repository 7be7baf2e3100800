/*
 * Checks nicknames and friends through Play on the shared server. It reads the tag other players
 * see, the display and list names that look prints, and Friends.yml. Nicknames need the player in
 * the match, so that test sets the lobby and joins first; the friend tests need no match.
 */
package main;

import static main.Play.count;
import static main.Play.has;
import static main.Play.lobby;
import static main.Play.play;
import static main.Play.yml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import arena.Arena;

/** Nicknames and friends, played on the stand-in server. */
public class PlayerTest {
	@Test
	public void aNicknameChangesDisplayListAndTagUntilItIsReset() throws Exception {
		lobby();
		// "&c" becomes a colour code and "§r" is appended, so Watcher sees the tag §cAgent§r.
		String out = play("join Spy", "join Watcher", "Spy: /gg join", "Spy: /gg nickname &cAgent", "look Spy");
		has(out, "Watcher sees Spy as §cAgent§r", "Du heisst jetzt: §b§l§cAgent§r", "Spy display §cAgent§r, list §cAgent§r");
		out = play("Spy: /gg resetnickname", "look Spy");
		has(out, "Watcher sees Spy as Spy", "Du heisst wieder: §b§lSpy", "Spy display Spy, list Spy");
		// Reset must also drop the entry from Arena.nicknames.
		assertFalse(Arena.nicknames.containsKey("Spy"));
		// An 18-letter name is cut to its first 16 letters before "§r" is added.
		has(play("Spy: /gg nickname ABCDEFGHIJKLMNOPQR"), "Watcher sees Spy as ABCDEFGHIJKLMNOP§r");
	}

	@Test
	public void playersOutsideTheMatchCannotTakeANicknameLeaveOrBuy() throws Exception {
		// Exactly three of these four commands must print the refusal, and no other player may see
		// a changed tag.
		String out = play("join Stranger", "join Onlooker", "Stranger: /gg nickname Bob", "Stranger: /gg resetnickname",
				"Stranger: /gg leave", "Stranger: /gg buy Iron_Sword", "look Stranger");
		assertEquals(3, count(out, "[Stranger] §8§l[§6§lGun§8§l§6§lGame§8§l] §bDu bist nicht imspiel!"));
		has(out, "Stranger display Stranger, list Stranger", "Stranger inventory empty");
		assertFalse(out.contains("sees Stranger"));
	}

	@Test
	public void friendsAreRequestedAcceptedSparedAndRemoved() throws Exception {
		// Once Ben accepts, Anna's hit on Ben is cancelled, and Friends.yml lists each of them
		// under the other.
		String out = play("join Anna", "join Ben", "Anna: /gg friend add Ben", "Ben: /gg friend accept", "hit Anna Ben");
		has(out, "[Ben] §8§l[§6§lGun§8§l§6§lGame§8§l] §bDu kannst diese mit §6/gg friend accept§b akzeptieren!",
				"Anfrage von §6Anna§b erfolgreich angenommen!", "Ben: cancelled");
		assertEquals(Arrays.asList("Ben"), yml("Friends.yml").getStringList("Anna.friends"));
		assertEquals(Arrays.asList("Anna"), yml("Friends.yml").getStringList("Ben.friends"));
		// Removing works through /gungame as well. Afterwards the hit lands for 1.0.
		out = play("Anna: /gungame friend remove Ben", "hit Anna Ben");
		has(out, "Du hast §6Ben§b von deiner Freundes Liste entfernt!", "Ben takes 1.0 damage");
		assertEquals(Collections.emptyList(), yml("Friends.yml").getStringList("Anna.friends"));
	}

	@Test
	public void friendRequestsToNobodyOrYourselfAndAcceptOrRemoveWithoutAFriendAreRefused() throws Exception {
		// The server finds players by their lower-cased name, so "carla" is Carla herself and must
		// be refused as a request to yourself.
		String out = play("join Carla", "join Dora", "Carla: /gg friend add Niemand", "Carla: /gg friend add carla",
				"Carla: /gg friend accept", "Carla: /gg friend remove Dora");
		has(out, "[Carla] §8§l[§6§lGun§8§l§6§lGame§8§l] §bDiesen Spieler gibt es nicht!",
				"Du kannst dir selbst keine Freundschafts Anfragen senden!", "Du hast noch keine Freundschafts Anfrage erhalten!",
				"Du hast §6Dora§b nicht auf deiner Freundes Liste!");
	}
}
