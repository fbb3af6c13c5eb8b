// Stand-in for Bukkit's PlayerInventory (stubs/): the stacks a player carries.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
	private final List<ItemStack> items = new ArrayList<>();

	public ItemStack[] getContents() {
		return items.toArray(new ItemStack[0]);
	}

	public void addItem(ItemStack item) {
		items.add(item);
	}

	public boolean contains(Material type) {
		for (ItemStack item : items) {
			if (item.getType() == type) {
				return true;
			}
		}
		return false;
	}

	/** Takes the amount of each stack's type, from the first stacks of that type on. */
	public void removeItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			int left = stack.getAmount();
			for (ItemStack item : new ArrayList<>(items)) {
				if (left > 0 && item.getType() == stack.getType()) {
					int taken = Math.min(left, item.getAmount());
					left -= taken;
					item.setAmount(item.getAmount() - taken);
					if (item.getAmount() == 0) {
						items.remove(item);
					}
				}
			}
		}
	}

	@Override
	public String toString() {
		return items.toString();
	}
}
