// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** The chat line shown is the format with the display name as %1$s and the message as %2$s. */
public class AsyncPlayerChatEvent extends PlayerEvent {
	/**
	 * The message cannot be changed here; Bukkit has setMessage.
	 */
	private final String message;
	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}
