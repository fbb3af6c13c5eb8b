/*
 * Reacts to any entity creating a portal by broadcasting a debug line to the server. If the entity
 * is a player carrying an item whose display name equals the Whym Stone text, every block of the
 * new portal gets "CreateWhymPortal" metadata set to true under this plugin.
 */
package com.Zennomex.WhymCraft.Events;

import com.Zennomex.WhymCraft.Main;

import org.bukkit.Bukkit;
import org.bukkit.block.BlockState;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityCreatePortalEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class EntityCreatePortal implements Listener{
    
    public static Main plugin = Main.plugin;

    @EventHandler
    public void onEntityCreatePortal(EntityCreatePortalEvent event){
        LivingEntity entity = event.getEntity();
        Bukkit.getServer().broadcastMessage("\u00A7aDebug: Event happened :o");
        if(entity instanceof Player){
            Player p = (Player) entity;
            p.sendMessage("\u00A7aPlayer verified.");
            // Empty inventory slots come back as null, hence the null check. Every matching stack
            // repeats the message and the tagging, so carrying two stones gives two messages.
            for(ItemStack is : p.getInventory().getContents()){
                if(is != null && is.hasItemMeta() && "\u00A7b\u00A7l\u00A7oWhym Stone".equals(is.getItemMeta().getDisplayName())){
                    p.sendMessage("\u00A7d\u00A7o\u00A7lSomething \u00A75\u00A7o\u00A7l\u00A7nmagical \u00A7d\u00A7o\u00A7lhappened!");
                    for(BlockState b : event.getBlocks()){
                        // Bukkit block metadata is held only in server memory, so these tags are
                        // lost when the server stops.
                        b.getBlock().setMetadata("CreateWhymPortal", new FixedMetadataValue(plugin,true));
                    }//endloop
                }//endif
            }//endloop
        }//endif
    }//endEvent
}
