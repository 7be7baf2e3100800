// Stand-in of TagAPI (see README): only what GunGame and the stand-in server call.
package org.kitteh.tag;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public final class TagAPI {
	private TagAPI() {
	}

	/** Asks the handlers, for each other online player, which tag that one sees above player. */
	public static void refreshPlayer(Player player) {
		for (Player viewer : Bukkit.getServer().getOnlinePlayers()) {
			if (viewer != player) {
				AsyncPlayerReceiveNameTagEvent event = new AsyncPlayerReceiveNameTagEvent(viewer, player);
				Bukkit.getServer().getPluginManager().callEvent(event);
				System.out.println(viewer.getName() + " sees " + player.getName() + " as " + event.getTag());
			}
		}
	}
}
