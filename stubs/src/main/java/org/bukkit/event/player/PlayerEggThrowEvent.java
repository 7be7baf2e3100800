// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerEggThrowEvent extends PlayerEvent {
	private final Entity egg;

	public PlayerEggThrowEvent(Player player, Entity egg) {
		super(player);
		this.egg = egg;
	}

	public Entity getEgg() {
		return egg;
	}
}
