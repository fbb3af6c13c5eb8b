// Stand-in for Bukkit's FurnaceSmeltEvent (stubs/).
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * No setResult here, unlike Bukkit's; a listener changes the result stack itself.
 */
public class FurnaceSmeltEvent extends Event {
	private final Block furnace;
	private final ItemStack source;
	private final ItemStack result;

	public FurnaceSmeltEvent(Block furnace, ItemStack source, ItemStack result) {
		this.furnace = furnace;
		this.source = source;
		this.result = result;
	}

	public Block getBlock() {
		return furnace;
	}

	public ItemStack getSource() {
		return source;
	}

	public ItemStack getResult() {
		return result;
	}
}
