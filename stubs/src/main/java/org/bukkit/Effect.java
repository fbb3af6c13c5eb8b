// Stand-in for Bukkit's Effect (stubs/): each effect with the type of data it takes.
package org.bukkit;

import org.bukkit.block.BlockFace;

public enum Effect {
	SMOKE(BlockFace.class);

	private final Class<?> data;

	Effect(Class<?> data) {
		this.data = data;
	}

	public Class<?> getData() {
		return data;
	}
}
