package com.Zennomex.WhymCraft.Events;

import com.Zennomex.WhymCraft.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.inventory.ItemStack;

public class FurnaceSmelt implements Listener {

	public static Main plugin = Main.plugin;
	@EventHandler
	public void onFurnaceSmelt(FurnaceSmeltEvent e) {
		ItemStack r = e.getResult();
		// Only smelts that yield SULPHUR are handled; other results pass through untouched.
		if(r.getType() == Material.SULPHUR) {
			float exp = 3F;
			// Each source has its own enable flag and explosion size; when disabled the result
			// becomes AIR, so nothing comes out.
			if(e.getSource().getType() == Material.SULPHUR) {
				if(Main.PREFS_canguncomb) {
					exp = (float) Main.PREFS_guncombsize;
					e.getBlock().getWorld().createExplosion(e.getBlock().getLocation(), exp);
				} else {
					r.setType(Material.AIR);
				}
			} else if(e.getSource().getType() == Material.TNT) {
				if(Main.PREFS_cantntcomb) {
					exp = (float) Main.PREFS_tntcombsize;
					e.getBlock().getWorld().createExplosion(e.getBlock().getLocation(), exp);
				} else {
					r.setType(Material.AIR);
				}
			}
		}
	}
	
}
