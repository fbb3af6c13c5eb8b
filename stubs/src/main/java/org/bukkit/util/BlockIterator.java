// Stand-in for Bukkit's BlockIterator (stubs/): the blocks a ray passes, from its start block on.
package org.bukkit.util;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.block.Block;

public class BlockIterator implements Iterator<Block> {
	private final Iterator<Block> blocks;

	public BlockIterator(World world, Vector start, Vector direction, double yOffset, int maxDistance) {
		Set<Block> passed = new LinkedHashSet<>();
		// Samples points 0.05 apart, so blocks clipped only at a corner may be skipped; Bukkit
		// steps block by block.
		for (double d = 0; d <= maxDistance; d += 0.05) {
			passed.add(world.getBlockAt((int) Math.floor(start.getX() + direction.getX() * d),
					(int) Math.floor(start.getY() + yOffset + direction.getY() * d),
					(int) Math.floor(start.getZ() + direction.getZ() * d)));
		}
		blocks = passed.iterator();
	}

	public boolean hasNext() {
		return blocks.hasNext();
	}

	public Block next() {
		return blocks.next();
	}
}
