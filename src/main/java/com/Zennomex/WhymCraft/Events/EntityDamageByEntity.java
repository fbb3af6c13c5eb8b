/*
 * When a player damages a chicken, the chicken is told to target that player. rageSequence then
 * traces up to 4 blocks from the chicken along its direction of motion. If the first non-air block
 * in that path is the block the player stands in, the player gets a message.
 */
package com.Zennomex.WhymCraft.Events;

import com.Zennomex.WhymCraft.Main;

import org.bukkit.block.Block;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.BlockIterator;

public class EntityDamageByEntity implements Listener{
    
    public static Main plugin = Main.plugin;
    
    public void rageSequence(Chicken c, Player p){
        // The trace starts at the chicken's position and follows its normalized velocity, with no
        // height offset, for a maximum of 4 blocks.
        BlockIterator iterator = new BlockIterator(c.getWorld(), c.getLocation().toVector(), c.getVelocity().normalize(), 0.0D, 4);
        Block hitBlock = null;

        while (iterator.hasNext()) {
             hitBlock = iterator.next();
             // Type id 0 is air, so the loop stops at the first solid block. If every block is
             // air, hitBlock keeps the last block visited.
             if (hitBlock.getTypeId() != 0) {
                 break;
             }
        }
        
        // Compares block locations, meaning world and whole-block coordinates, so any position
        // inside the player's block matches.
        if(hitBlock.getLocation().equals(p.getLocation().getBlock().getLocation())){
           p.sendMessage("\u00A76Trigger get killed :(");
       }
    }
    
    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event){
        Entity entity = event.getEntity();
        Entity damager = event.getDamager();
        
        if(damager instanceof Player && entity instanceof Chicken){
            Chicken c = (Chicken) entity;
            Player p = (Player) damager;
            // Runs before the trace, so the target is set even when no message follows.
            c.setTarget(p);
            rageSequence(c,p);
        }//endif
    }//endEvent
}
