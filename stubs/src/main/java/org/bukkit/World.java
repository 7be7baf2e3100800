// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Always 0 64 0, unlike Bukkit, which gives the world's set spawn point.
	 */
	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0, 0, 0);
	}

	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		System.out.println("explosion at " + new Location(this, x, y, z, 0, 0) + " power " + power
				+ (setFire ? " with fire" : "") + (breakBlocks ? " breaking blocks" : ""));
		return true;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound " + sound + " at " + location);
	}

	@Override
	public String toString() {
		return name;
	}
}
