package clear;

import org.bukkit.entity.Player;

public class clear {
	/**
	 * Empties the inventory and the four armour slots, so the held slot is empty afterwards.
	 */
	public static void clearinv(Player p) {
		p.getInventory().clear();
		// Armour is emptied slot by slot after the main inventory, so nothing worn stays.
		p.getInventory().setHelmet(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setBoots(null);
	}
}
