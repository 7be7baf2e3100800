// Stand-in of TagAPI (see README): only what GunGame and the stand-in server call.
package org.kitteh.tag;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** getPlayer() sees the name tag above getNamedPlayer(). */
public class AsyncPlayerReceiveNameTagEvent extends PlayerEvent {
	private final Player namedPlayer;
	private String tag;

	public AsyncPlayerReceiveNameTagEvent(Player viewer, Player namedPlayer) {
		super(viewer);
		this.namedPlayer = namedPlayer;
		this.tag = namedPlayer.getName();
	}

	public Player getNamedPlayer() {
		return namedPlayer;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
