// Stand-in for the WorldGuard plugin (stubs/): boxes in which the TNT flag is denied.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
	/** Each box is x1 y1 z1 x2 y2 z2. */
	public final List<int[]> denyTnt = new ArrayList<>();

	public RegionManager getRegionManager(World world) {
		return new RegionManager(denyTnt);
	}
}
