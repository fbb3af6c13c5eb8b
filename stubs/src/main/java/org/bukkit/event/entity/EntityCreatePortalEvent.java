// Stand-in for Bukkit's EntityCreatePortalEvent (stubs/).
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.BlockState;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

/**
 * Has no portal type, unlike Bukkit's.
 */
public class EntityCreatePortalEvent extends Event {
	private final LivingEntity entity;
	private final List<BlockState> blocks;

	public EntityCreatePortalEvent(LivingEntity entity, List<BlockState> blocks) {
		this.entity = entity;
		this.blocks = blocks;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public List<BlockState> getBlocks() {
		return blocks;
	}
}
