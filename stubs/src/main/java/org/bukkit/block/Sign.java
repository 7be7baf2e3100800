// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.block;

import org.bukkit.Location;

public class Sign extends BlockState {
	private final String[] lines;

	public Sign(Location location, String[] lines) {
		super(location);
		this.lines = lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}
}
