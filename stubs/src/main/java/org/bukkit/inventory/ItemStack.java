// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private int amount;
	private short durability;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** Same type and durability, so the two stack. */
	public boolean isSimilar(ItemStack other) {
		// Bukkit also compares item meta (name, lore, enchantments).
		return other != null && type == other.type && durability == other.durability;
	}

	@Override
	public String toString() {
		return type + " x" + amount + (durability != 0 ? " (durability " + durability + ")" : "");
	}
}
