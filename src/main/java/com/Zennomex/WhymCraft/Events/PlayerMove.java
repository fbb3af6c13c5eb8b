/*
 * Keeps a moving force field around shielded players. Each move event ends by storing the player's
 * block position in metadata, and the next event compares against it. When a player whose
 * isShielded flag is true enters a new block, nearby entities are pushed and/or hurt, that
 * player's old shield blocks are removed and fresh ones are placed in air around the new position.
 * Each shield block carries a per-player metadata tag, so the cleanup touches only those blocks.
 */
package com.Zennomex.WhymCraft.Events;

import com.Zennomex.WhymCraft.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class PlayerMove implements Listener {

	public static Main plugin = Main.plugin;
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// On the first move seen for a player, this seeds the position with the current block, so
		// the event finds no change and builds nothing.
		if(!p.hasMetadata("lastLocationX")) {
			p.setMetadata("lastLocationX", new FixedMetadataValue(plugin, p.getLocation().getBlockX()));
			p.setMetadata("lastLocationY", new FixedMetadataValue(plugin, p.getLocation().getBlockY()));
			p.setMetadata("lastLocationZ", new FixedMetadataValue(plugin, p.getLocation().getBlockZ()));
		}
		if(p.hasMetadata("isShielded")) {
			if(p.getMetadata("isShielded").get(0).asBoolean() == true) {
				// Rebuild the shield only when the player has entered a different block
				if(!(new Location(p.getWorld(), p.getMetadata("lastLocationX").get(0).asInt(),p.getMetadata("lastLocationY").get(0).asInt(),p.getMetadata("lastLocationZ").get(0).asInt()).getBlock().getLocation()).equals(p.getLocation().getBlock().getLocation())) {
					Location playerLoc = p.getLocation();
					int pX = playerLoc.getBlockX();
					int pY = playerLoc.getBlockY();
					int pZ = playerLoc.getBlockZ();
					// Entities within PREFS_shsize + 2 on each axis are affected; multiplying
					// velocity by -4 reverses and quadruples it, so (0.1, 0, 0) becomes (-0.4, 0,
					// 0).
					for(Entity en : p.getNearbyEntities(Main.PREFS_shsize + 2, Main.PREFS_shsize + 2, Main.PREFS_shsize + 2)) {
						if(Main.PREFS_shbounce) {
							en.setVelocity(en.getVelocity().multiply(-4));
						}
						if(en instanceof LivingEntity) {
							if(Main.PREFS_shharm) {
								LivingEntity len = (LivingEntity) en;
								len.damage(1);
							}
						}
					}
					String shblock = Main.PREFS_shblock;
					// Remove the old shield blocks placed for this player
					for(int x = -(Main.PREFS_shsize + 2); x <= (Main.PREFS_shsize + 2); x++) {
						for(int y = -(Main.PREFS_shsize + 2); y <= (Main.PREFS_shsize + 2); y++) {
							for(int z = -(Main.PREFS_shsize + 2); z <= (Main.PREFS_shsize + 2); z++) {
								Block bl = p.getWorld().getBlockAt(pX + x, pY + y, pZ + z);
								// The type's string form is compared with the configured name,
								// which is the same name Material.getMaterial resolves when
								// placing.
								String stify = "" + bl.getType();
								String batype = stify.replace("Material.", "");
								if(batype.equals(shblock)) {
									// Only blocks tagged with this player's display-name key are
									// broken, so natural blocks and other players' shields of the
									// same type stay. They go without drops.
									if(bl.hasMetadata(p.getDisplayName() + "ForceField") && bl.getMetadata(p.getDisplayName() + "ForceField").get(0).asBoolean() == true) {
										bl.setType(Material.AIR);
									}
								}
							}
						}
					}
					for(Location loc : BlockFromTo.getSph(p.getLocation(), Main.PREFS_shsize, Main.PREFS_shsize, true, true, 0)) {
						// Only air is replaced, so terrain inside the sphere is left as it is.
						if(loc.getBlock().getType() == Material.AIR) {
							loc.getBlock().setType(Material.getMaterial(shblock));
							loc.getBlock().setMetadata(p.getDisplayName() + "ForceField", new FixedMetadataValue(plugin, true));
							
						}
					}
				}
			}
		}
		p.setMetadata("lastLocationX", new FixedMetadataValue(plugin, p.getLocation().getBlockX()));
		p.setMetadata("lastLocationY", new FixedMetadataValue(plugin, p.getLocation().getBlockY()));
		p.setMetadata("lastLocationZ", new FixedMetadataValue(plugin, p.getLocation().getBlockZ()));
	}
	
}
