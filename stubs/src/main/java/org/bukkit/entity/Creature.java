// Stand-in for Bukkit's Creature (stubs/).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;

/**
 * setTarget only prints a line here and keeps no target.
 */
public class Creature extends LivingEntity {
	public Creature(EntityType type, Location location) {
		super(type, location);
	}

	public void setTarget(LivingEntity target) {
		Server.say("target " + this + " " + target.getName());
	}
}
