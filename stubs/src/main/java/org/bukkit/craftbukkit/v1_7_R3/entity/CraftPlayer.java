// Stand-in for CraftBukkit's CraftPlayer (stubs/): a player with its game-side handle.
package org.bukkit.craftbukkit.v1_7_R3.entity;

import net.minecraft.server.v1_7_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	private final EntityPlayer handle;

	public CraftPlayer(String name, boolean op, Location location) {
		super(name, op, location);
		handle = new EntityPlayer(name);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/** Where a move leaves the player; prints nothing, unlike teleport. */
	public void setLocation(Location to) {
		location = to.clone();
	}
}
