// Stand-in for Bukkit's Chicken (stubs/).
package org.bukkit.entity;

import org.bukkit.Location;

public class Chicken extends Creature {
	public Chicken(Location location) {
		super(EntityType.CHICKEN, location);
	}
}
