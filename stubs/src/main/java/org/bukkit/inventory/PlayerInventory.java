// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

/** 36 slots, the first nine the hotbar, and the four armour slots (boots first). */
public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];
	private final ItemStack[] armour = new ItemStack[4];
	private int heldItemSlot;

	/** Empties the 36 slots; the armour stays. */
	public void clear() {
		Arrays.fill(contents, null);
	}

	/** Fills stacks of the same kind first, then empty slots; what does not fit is lost. */
	public void addItem(ItemStack... items) {
		// What does not fit is lost here; Bukkit's addItem returns it in a map keyed by argument
		// index.
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < contents.length && left > 0; i++) {
					if (pass == 0 ? item.isSimilar(contents[i]) : contents[i] == null) {
						if (contents[i] == null) {
							contents[i] = new ItemStack(item.getType(), 0, item.getDurability());
						}
						int put = Math.min(left, item.getType().getMaxStackSize() - contents[i].getAmount());
						contents[i].setAmount(contents[i].getAmount() + put);
						left -= put;
					}
				}
			}
		}
	}

	/** Takes the amounts away from stacks of the same kind; what is not there is not taken. */
	public void removeItem(ItemStack... items) {
		// Bukkit's removeItem returns what could not be removed.
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < contents.length && left > 0; i++) {
				if (item.isSimilar(contents[i])) {
					int take = Math.min(left, contents[i].getAmount());
					contents[i].setAmount(contents[i].getAmount() - take);
					left -= take;
					if (contents[i].getAmount() == 0) {
						contents[i] = null;
					}
				}
			}
		}
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public ItemStack[] getArmorContents() {
		return armour.clone();
	}

	public void setBoots(ItemStack item) {
		armour[0] = item;
	}

	public void setLeggings(ItemStack item) {
		armour[1] = item;
	}

	public void setChestplate(ItemStack item) {
		armour[2] = item;
	}

	public void setHelmet(ItemStack item) {
		armour[3] = item;
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	/** The stack in the held slot itself, or air when it is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = contents[heldItemSlot];
		return item != null ? item : new ItemStack(Material.AIR, 0);
	}
}
