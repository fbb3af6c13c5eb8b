// Stand-in for Bukkit's ProjectileHitEvent (stubs/).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class ProjectileHitEvent extends Event {
	private final Entity entity;

	public ProjectileHitEvent(Entity entity) {
		this.entity = entity;
	}

	/**
	 * Gives an Entity, not a Projectile as in Bukkit.
	 */
	public Entity getEntity() {
		return entity;
	}
}
