/*
 * Turns fire-lit portals whose blocks carry a true CreateWhymPortal flag into a glass frame
 * holding water tagged WhymPortal.
 */
package com.Zennomex.WhymCraft.Events;

import com.Zennomex.WhymCraft.Main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class PortalCreate implements Listener {

	public static Main plugin = Main.plugin;
	@EventHandler
	public void onPortalCreate(PortalCreateEvent e) {
		// Becomes true if any single block of the portal carries a true CreateWhymPortal flag.
		boolean whymportal = false;
		for(Block portalblock : e.getBlocks()) {
			if(portalblock.hasMetadata("CreateWhymPortal")) {
				if(portalblock.getMetadata("CreateWhymPortal").get(0).asBoolean() == true) {
					whymportal = true;
				}
			}
		}
		if(e.getReason() == PortalCreateEvent.CreateReason.FIRE) {
			if(whymportal) {
				// Turn the frame into glass and the portal blocks above the frame into water
				for(Block b : e.getBlocks()) {
					if(b.getType() == Material.OBSIDIAN) {
						b.setType(Material.GLASS);
					}
					else if(b.getType() == Material.PORTAL) {
						// The GLASS test catches frame blocks already turned to glass earlier in
						// this same loop; portal blocks that don't rest on the frame stay portal
						// blocks.
						if(b.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.OBSIDIAN || b.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.GLASS) 
						{
							b.setType(Material.WATER);
							b.setMetadata("WhymPortal", new FixedMetadataValue(plugin, true));
						}
					}
				}
			}
		}
	}
	
}
