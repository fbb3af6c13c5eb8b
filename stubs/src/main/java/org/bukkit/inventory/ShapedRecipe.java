// Stand-in for Bukkit's ShapedRecipe (stubs/).
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe extends Recipe {
	private String[] shape;
	private final Map<Character, String> ingredients = new LinkedHashMap<>();

	public ShapedRecipe(ItemStack result) {
		super(result);
	}

	public ShapedRecipe shape(String... rows) {
		shape = rows;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material type) {
		return setIngredient(key, type, 0);
	}

	/**
	 * Unlike Bukkit, which rejects a key not in the shape, this stub stores any key.
	 */
	public ShapedRecipe setIngredient(char key, Material type, int data) {
		ingredients.put(key, type + (data != 0 ? ":" + data : ""));
		return this;
	}

	@Override
	public String toString() {
		return "shaped " + String.join("/", shape) + " " + ingredients + " -> " + getResult();
	}
}
