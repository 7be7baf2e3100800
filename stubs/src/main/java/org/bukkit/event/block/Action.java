// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.event.block;

public enum Action {
	/**
	 * Only right-click actions; Bukkit also has left-click and physical ones.
	 */
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
