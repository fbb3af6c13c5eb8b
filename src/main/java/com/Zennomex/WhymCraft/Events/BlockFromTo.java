package com.Zennomex.WhymCraft.Events;

import com.Zennomex.WhymCraft.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;

public class BlockFromTo implements Listener {

	public static Main plugin = Main.plugin;
	@EventHandler
	public void onBlockFromTo(BlockFromToEvent e) {
		// The water of a Whym portal, tagged by PortalCreate, stays where it is
		if(e.getBlock().hasMetadata("WhymPortal") && e.getBlock().getMetadata("WhymPortal").get(0).asBoolean() == true) {
			e.setCancelled(true);
		}
	}
	
	/**
	 * The block locations of a ball (sphere) or of an upright cylinder height high around the
	 * centre's block, only the outer shell when hollow, shifted plusY up.
	 */
	public static List<Location> getSph(Location centre, int radius, int height, boolean hollow, boolean sphere, int plusY) {
		List<Location> blocks = new ArrayList<Location>();
		int cx = centre.getBlockX();
		int cy = centre.getBlockY();
		int cz = centre.getBlockZ();
		for(int x = cx - radius; x <= cx + radius; x++) {
			for(int z = cz - radius; z <= cz + radius; z++) {
				for(int y = (sphere ? cy - radius : cy); y < (sphere ? cy + radius : cy + height); y++) {
					int dist = (cx - x) * (cx - x) + (cz - z) * (cz - z) + (sphere ? (cy - y) * (cy - y) : 0);
					if(dist < radius * radius && !(hollow && dist < (radius - 1) * (radius - 1))) {
						blocks.add(new Location(centre.getWorld(), x, y + plusY, z));
					}
				}
			}
		}
		return blocks;
	}
	
}
