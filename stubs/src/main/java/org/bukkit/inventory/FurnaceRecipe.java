// Stand-in for Bukkit's FurnaceRecipe (stubs/).
package org.bukkit.inventory;

import org.bukkit.Material;

public class FurnaceRecipe extends Recipe {
	private final Material input;

	public FurnaceRecipe(ItemStack result, Material source) {
		super(result);
		input = source;
	}

	/**
	 * Returns a Material in this stub, unlike Bukkit, whose getInput returns an ItemStack.
	 */
	public Material getInput() {
		return input;
	}

	@Override
	public String toString() {
		return "furnace " + input + " -> " + getResult();
	}
}
