// Stand-in for Bukkit's Block (stubs/): a type, a data value and metadata at one spot.
package org.bukkit.block;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.Metadatable;

/**
 * Drops here are one item of the block's own type, where the game gives cobblestone for stone;
 * breakNaturally also ignores the tool, which in Bukkit decides what drops.
 */
public class Block extends Metadatable {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private byte data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public byte getData() {
		return data;
	}

	public void setType(Material type) {
		this.type = type;
		data = 0;
	}

	public void setData(byte data) {
		this.data = data;
	}

	/** Glass and ice drop nothing, as in the game; other blocks one item of their own type. */
	public Collection<ItemStack> getDrops() {
		if (type == Material.AIR || type == Material.GLASS || type == Material.ICE) {
			return Collections.emptyList();
		}
		return Collections.singletonList(new ItemStack(type));
	}

	public boolean breakNaturally() {
		if (type == Material.AIR) {
			return false;
		}
		for (ItemStack drop : getDrops()) {
			world.dropItem(getLocation(), drop);
		}
		setType(Material.AIR);
		return true;
	}

	public boolean breakNaturally(ItemStack tool) {
		return breakNaturally();
	}

	@Override
	public String toString() {
		return type + (data != 0 ? ":" + data : "");
	}
}
