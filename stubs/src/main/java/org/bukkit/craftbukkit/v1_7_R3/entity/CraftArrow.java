// Stand-in for CraftBukkit's CraftArrow (stubs/): an arrow that flies by its velocity each tick,
// with no gravity, and sticks in the first block that is not AIR.
package org.bukkit.craftbukkit.v1_7_R3.entity;

import net.minecraft.server.v1_7_R3.EntityArrow;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.util.Vector;

public class CraftArrow extends Arrow {
	private final EntityArrow handle = new EntityArrow();
	private boolean stuck;

	public CraftArrow(Location location, Vector velocity) {
		super(location);
		this.velocity = velocity.clone();
	}

	public EntityArrow getHandle() {
		return handle;
	}

	/** One tick of flight; true when the arrow sticks in a block on it. */
	public boolean fly() {
		if (stuck) {
			return false;
		}
		Location from = getLocation();
		int steps = (int) Math.ceil(velocity.length() * 10);
		for (int i = 1; i <= steps; i++) {
			location = new Location(from.getWorld(), from.getX() + velocity.getX() * i / steps,
					from.getY() + velocity.getY() * i / steps, from.getZ() + velocity.getZ() * i / steps);
			Block b = location.getBlock();
			if (b.getType() != Material.AIR) {
				stuck = true;
				handle.stickIn(b.getX(), b.getY(), b.getZ());
				return true;
			}
		}
		return false;
	}
}
