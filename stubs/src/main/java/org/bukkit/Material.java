// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit;

public enum Material {
	AIR, FLINT, ARROW, EGG(16), BOW(1), WOOD_AXE(1), WOOD_SWORD(1), STONE_AXE(1), STONE_SWORD(1), IRON_AXE(1),
	IRON_SWORD(1), IRON_SPADE(1), GOLD_AXE(1), GOLD_SWORD(1), DIAMOND_AXE(1), DIAMOND_SWORD(1);

	private final int maxStackSize;

	Material() {
		this(64);
	}

	Material(int maxStackSize) {
		this.maxStackSize = maxStackSize;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}
}
