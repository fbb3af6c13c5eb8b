/*
 * When Main.PREFS_allowsilverfish is on, breaking sand, gravel, or grass with data value 1 may
 * spawn a silverfish at the broken block.
 */
package com.Zennomex.WhymCraft.Events;

import com.Zennomex.WhymCraft.Main;
import com.Zennomex.WhymCraft.Utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener{

    public static Main plugin = Main.plugin;
    
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        // && binds tighter than ||, so the data-value test applies only to GRASS, not to sand or
        // gravel. A spawn happens only when Utils.getRandom(1, PREFS_silverfishchance) returns 1.
        if((Main.PREFS_allowsilverfish && (event.getBlock().getType() == Material.SAND || event.getBlock().getType() == Material.GRAVEL || event.getBlock().getType() == Material.GRASS && event.getBlock().getData() == 1)) && Utils.getRandom(1, Main.PREFS_silverfishchance) == 1) {
            event.getPlayer().getWorld().spawnEntity(event.getBlock().getLocation(), EntityType.SILVERFISH);
        }
    }//end event
}
