// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.block;

import org.bukkit.Location;

public class BlockState {
	private final Location location;

	public BlockState(Location location) {
		this.location = location.clone();
	}

	public Location getLocation() {
		return location.clone();
	}
}
