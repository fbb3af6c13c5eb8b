// Stand-in for Bukkit's BlockFromToEvent (stubs/): liquid flowing from one block to another.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockFromToEvent extends Event {
	private final Block block;
	private final Block to;

	public BlockFromToEvent(Block block, Block to) {
		this.block = block;
		this.to = to;
	}

	public Block getBlock() {
		return block;
	}

	public Block getToBlock() {
		return to;
	}
}
