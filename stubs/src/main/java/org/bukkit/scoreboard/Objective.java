// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {
	private final Map<String, Score> scores = new LinkedHashMap<>();
	private String displayName;
	private DisplaySlot displaySlot;

	public Objective(String name) {
		this.displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot displaySlot) {
		this.displaySlot = displaySlot;
	}

	/** The score of the entry named as the player, made on first use. */
	public Score getScore(OfflinePlayer player) {
		return scores.computeIfAbsent(player.getName(), Score::new);
	}

	/** The scores in the order the sidebar shows them: highest first. */
	public List<Score> getScores() {
		List<Score> list = new ArrayList<>(scores.values());
		list.sort((a, b) -> Integer.compare(b.getScore(), a.getScore()));
		return list;
	}
}
