// Stand-in for Bukkit's PortalCreateEvent (stubs/).
package org.bukkit.event.world;

import java.util.ArrayList;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class PortalCreateEvent extends Event {
	/**
	 * Only FIRE here; Bukkit's CreateReason also has OBC_DESTINATION.
	 */
	public enum CreateReason {
		FIRE
	}

	private final ArrayList<Block> blocks;
	private final CreateReason reason;

	public PortalCreateEvent(ArrayList<Block> blocks, CreateReason reason) {
		this.blocks = blocks;
		this.reason = reason;
	}

	public ArrayList<Block> getBlocks() {
		return blocks;
	}

	public CreateReason getReason() {
		return reason;
	}
}
