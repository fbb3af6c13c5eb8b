/*
 * Turns arrows shot by permitted players into burrow darts. A sync task runs for each arrow every
 * tick after a 5-tick delay, and each run blasts and/or digs where the arrow was one run earlier.
 * Arrow metadata carries the state: HasHit, the last position and the task's own id. Main's PREFS_
 * settings switch and size each effect, and WorldGuard's TNT flag, when that plugin is loaded,
 * suppresses effects in regions that deny it.
 */
package com.Zennomex.WhymCraft.Events;

import com.Zennomex.WhymCraft.Main;
import com.Zennomex.WhymCraft.Utils.Utils;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class EntityShootBow implements Listener {

	public static Main plugin = Main.plugin;
	/**
	 * Holds only the id of the latest scheduled task and is shared by every shot, so the id is
	 * copied onto the arrow straight after scheduling.
	 */
	private int ArrowTask = 0;
	@EventHandler
	public void onEntityShootBow(EntityShootBowEvent e){
		if(e.getProjectile() instanceof Arrow) {
			if(Main.PREFS_bdgenallow) {
				if(e.getEntity() instanceof Player) {
					final Player p = (Player) e.getEntity();
					if(p.hasPermission("whymcraft.burrowdarts")) {
						final Arrow a = (Arrow) e.getProjectile();
						// HasHit starts false so the task keeps running; once it reads true, the
						// next run cancels the task.
						a.setMetadata("HasHit", new FixedMetadataValue(plugin, false));
						// The launch point seeds the last position, so the first run acts where
						// the arrow left the bow.
						a.setMetadata("LastLocationX", new FixedMetadataValue(plugin, a.getLocation().getX()));
						a.setMetadata("LastLocationY", new FixedMetadataValue(plugin, a.getLocation().getY()));
						a.setMetadata("LastLocationZ", new FixedMetadataValue(plugin, a.getLocation().getZ()));
						// Every tick while the arrow flies, blast/burrow at its previous position using the shooter's TNT
						ArrowTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.WhymCraft, new Runnable(){

							@Override
							public void run() {
								if(a.getMetadata("HasHit").get(0).asBoolean() == false) {
									// A run does nothing while the shooter holds no TNT, creative
									// mode included, but the task stays scheduled.
									if(p.getInventory().contains(Material.TNT)) {
										Location whereto = new Location(a.getWorld(), a.getMetadata("LastLocationX").get(0).asDouble(), a.getMetadata("LastLocationY").get(0).asFloat(), a.getMetadata("LastLocationZ").get(0).asFloat());
										// The stored position advances every tick, with explosions
										// on or off.
										a.setMetadata("LastLocationX", new FixedMetadataValue(plugin, a.getLocation().getX()));
										a.setMetadata("LastLocationY", new FixedMetadataValue(plugin, a.getLocation().getY()));
										a.setMetadata("LastLocationZ", new FixedMetadataValue(plugin, a.getLocation().getZ()));
										if(Main.PREFS_bdexplode) {
											boolean worldguardins = false;
											if(Main.getWorldGuard() != null) {
												ApplicableRegionSet set = Main.getWorldGuard().getRegionManager(whereto.getWorld()).getApplicableRegions(whereto);
												// A region that denies the TNT flag suppresses this
												// blast; without WorldGuard the check is skipped and
												// the blast always happens.
												if(!set.allows(DefaultFlag.TNT)) {
													worldguardins = true;
												}
											}
											if(worldguardins == false) {
												whereto.getWorld().createExplosion(whereto, Main.PREFS_bdexpsize);
											}
										}
										if(Main.PREFS_burrowdarts) {
											for(Location toclear : BlockFromTo.getSph(whereto, Main.PREFS_bdsize, Main.PREFS_bdsize, false, true, 0)) {
												// Read before the break below turns the block to air.
												Collection<ItemStack> drops = toclear.getBlock().getDrops();
												boolean worldguardins = false;
												if(Main.getWorldGuard() != null) {
													ApplicableRegionSet set = Main.getWorldGuard().getRegionManager(toclear.getWorld()).getApplicableRegions(toclear);
													if(!set.allows(DefaultFlag.TNT)) {
														worldguardins = true;
													}
												}
												if(worldguardins == false) {
													if(toclear.getBlock().getType() != Material.BEDROCK) {
														toclear.getBlock().breakNaturally();
													}
												}
												// Each drop read above is spawned at the blast
												// centre with a 1-in-PREFS_bddropchance chance,
												// because getRandom(1, n) yields 1..n; with n = 4
												// about one drop in four appears, on top of what
												// breakNaturally drops.
												for(ItemStack is : drops) {
													if(Utils.getRandom(1, Main.PREFS_bddropchance) == 1) {
														if(worldguardins == false) {
															whereto.getWorld().dropItem(whereto, is);
														}
													}
												}
											}
										}
										// Creative shooters pay nothing, and others lose one TNT
										// per run, so a stack of 10 pays for ten runs.
										if(p.getGameMode() != GameMode.CREATIVE) {
											if (p.getInventory().contains(Material.TNT)) {
												p.getInventory().removeItem(new ItemStack(Material.TNT, 1));
											} else {
												Bukkit.getScheduler().cancelTask(a.getMetadata("ArrowTask").get(0).asInt());
											}
										}
									}
								} else {
									if(a.getMetadata("HasHit").get(0).asBoolean() == true) {
										Bukkit.getScheduler().cancelTask(a.getMetadata("ArrowTask").get(0).asInt());
									}
								}
							}

						}, 5, 1);
						// Each task cancels itself by the id kept on its own arrow.
						a.setMetadata("ArrowTask", new FixedMetadataValue(plugin, ArrowTask));
					}
				}
			}
		}
	}
	
}
