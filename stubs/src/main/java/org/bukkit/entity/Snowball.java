// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.entity;

public class Snowball extends Entity {
	private final Entity shooter;

	public Snowball(LivingEntity shooter) {
		super(shooter.getLocation());
		this.shooter = shooter;
	}

	public Entity getShooter() {
		return shooter;
	}
}
