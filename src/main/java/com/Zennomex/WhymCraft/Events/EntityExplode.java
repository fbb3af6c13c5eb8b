package com.Zennomex.WhymCraft.Events;

import com.Zennomex.WhymCraft.Main;
import com.Zennomex.WhymCraft.Utils.Utils;
import com.Zennomex.WhymCraft.libs.ParticleEffect;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * On any explosion, this optionally kills living entities within 2 blocks. It also optionally
 * shatters fragile blocks around the blast 10 ticks later.
 */
public class EntityExplode implements Listener{

    public static Main plugin = Main.plugin;
    
    @EventHandler
    public void onEntityExplode(EntityExplodeEvent event) {
        // Set when WorldGuard denies the TNT flag at the blast point, and used to suppress the
        // close-range kill below. A null from getWorldGuard means no region checks at all.
        boolean worldguardins2 = false;
        
        if(Main.getWorldGuard() != null){
             ApplicableRegionSet set = Main.getWorldGuard().getRegionManager(event.getLocation().getWorld()).getApplicableRegions(event.getLocation());
             if(!set.allows(DefaultFlag.TNT)){worldguardins2 = true;}
        }//endif
            
        // Every living entity in a 2-block box gets invisibility, very large damage and smoke.
        // Players also get the private message and, optionally, a public one with %PLAYER%
        // replaced by their display name. An explosion with no source entity has no box.
        if(event.getEntity() != null && !event.getEntity().getNearbyEntities(2D, 2D, 2D).isEmpty() && Main.PREFS_allowincin && !worldguardins2){
            for (Entity e : event.getEntity().getNearbyEntities(2D, 2D, 2D)) {
                if(e instanceof LivingEntity){
                    LivingEntity le = (LivingEntity) e;
                    if(le instanceof Player){
                        Bukkit.broadcastMessage("Player!");
                        Player p = (Player) le;
                        if(Main.PREFS_allowincinmessage){
                            p.sendMessage(Main.PREFS_incinmessage);
                            if(Main.PREFS_allowpubincinmessage){
                                Bukkit.broadcastMessage(Main.PREFS_pubincinmessage.replace("%PLAYER%",p.getDisplayName()));
                            }//End all incin
                        }//end incin
                    }//endif
                    le.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 999999999, 999999999));
                    le.damage(1E24);
                    le.getWorld().playEffect(e.getLocation(), Effect.SMOKE, BlockFace.UP);
                }//endif
            }//endloop
        }//End incin
    
        if(Main.PREFS_shatter){
            // The yield is multiplied by 10 and truncated before scaling by PREFS_shatrange. Yield
            // 0.5 with shatrange 3 gives 5 × 3 = 15, passed as both radius arguments.
            final List<Location> locs = BlockFromTo.getSph(event.getLocation(), (int) (event.getYield() * 10) * Main.PREFS_shatrange, (int) (event.getYield() * 10) * Main.PREFS_shatrange, false, true, 0);
            // Runs on the main thread 10 ticks later, once the explosion has already changed the
            // world. Block types are read when the task runs, not now.
            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.WhymCraft,new Runnable(){
                public void run(){
                for (Location loc : locs)
                {
                    Block b = loc.getBlock();
                    Material t = loc.getBlock().getType();
                    boolean worldguardins = false;
                    
                    
                    
                    if(Main.getWorldGuard() != null){
                        ApplicableRegionSet set = Main.getWorldGuard().getRegionManager(b.getWorld()).getApplicableRegions(b.getLocation());
                        if(!set.allows(DefaultFlag.TNT)){worldguardins = true;}
                    }
                    
                    
                    // Repeated for every sphere location, so players within 20 blocks see one dust
                    // burst per block and are re-stunned each time. The emptiness test uses a
                    // PREFS_shatrange box, but players are gathered from a 20-block box. Both boxes
                    // are around the source entity, so an explosion without one shows no dust.
                    if(event.getEntity() != null && !event.getEntity().getNearbyEntities(Main.PREFS_shatrange, Main.PREFS_shatrange, Main.PREFS_shatrange).isEmpty() && !worldguardins){
                        for (Entity p : event.getEntity().getNearbyEntities(20D, 20D, 20D)) {
                            if(p instanceof Player){
                                ParticleEffect.displayBlockDust(b.getLocation(), t.getId(), (byte) 0, 0F, 0F, 0F, 1F, 100, (Player) p);
                                if(Main.PREFS_stun){
                                    Player pl = (Player) p;
                                    pl.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Main.PREFS_stuntime, Main.PREFS_stunpow));
                                    pl.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Main.PREFS_stuntime, Main.PREFS_stunpow));
                                }//endif
                            }//endif
                        }//endloop    
                    }//endif

                    // Glass, ice, redstone lamps and glowstone each break with chance 1 in
                    // PREFS_shatchance, outside TNT-denied regions.
                    if((t == Material.GLASS || t == Material.ICE || t == Material.REDSTONE_LAMP_OFF || t == Material.REDSTONE_LAMP_ON || t == Material.GLOWSTONE) && (Utils.getRandom(1, Main.PREFS_shatchance) == 1) && !worldguardins) {
                        int todrop = 0;
                        for(int i = 0; i < b.getDrops().size(); i++) {
                            todrop++;
                        }//endloop
                        // The stack has the block's own material, and its size equals the number
                        // of entries in getDrops. A block with no drops gives a size of 0.
                        ItemStack tdis = new ItemStack(t,todrop);
                        b.breakNaturally(tdis);
                        loc.getWorld().playSound(loc, Sound.GLASS, 1, 2);
                    }//endif
                }//endloop
            }}, 10l);
        }//endShatter
    }//end event
}
