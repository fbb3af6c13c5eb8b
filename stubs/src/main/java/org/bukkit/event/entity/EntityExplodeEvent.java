// Stand-in for Bukkit's EntityExplodeEvent (stubs/).
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Holds no list of blocks to break, unlike Bukkit's blockList.
 */
public class EntityExplodeEvent extends Event {
	private final Entity entity;
	private final Location location;
	private final float yield;

	public EntityExplodeEvent(Entity entity, Location location, float yield) {
		this.entity = entity;
		this.location = location;
		this.yield = yield;
	}

	public Entity getEntity() {
		return entity;
	}

	public Location getLocation() {
		return location.clone();
	}

	public float getYield() {
		return yield;
	}
}
