// Stand-in for WorldGuard's RegionManager (stubs/).
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.ApplicableRegionSet;

import java.util.List;

import org.bukkit.Location;

public class RegionManager {
	private final List<int[]> denyTnt;

	public RegionManager(List<int[]> denyTnt) {
		this.denyTnt = denyTnt;
	}

	/**
	 * One inclusive box per region and only the TNT flag, unlike WorldGuard's real regions.
	 */
	public ApplicableRegionSet getApplicableRegions(Location loc) {
		int[] at = { loc.getBlockX(), loc.getBlockY(), loc.getBlockZ() };
		for (int[] box : denyTnt) {
			boolean inside = true;
			for (int i = 0; i < 3; i++) {
				inside &= at[i] >= Math.min(box[i], box[i + 3]) && at[i] <= Math.max(box[i], box[i + 3]);
			}
			if (inside) {
				return new ApplicableRegionSet(true);
			}
		}
		return new ApplicableRegionSet(false);
	}
}
