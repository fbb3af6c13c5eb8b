/*
 * Reports the block an arrow has struck. For any projectile hit it broadcasts a message; for
 * arrows it sets "HasHit" metadata and schedules a task on the main server thread. That task runs
 * after the hit event has returned. It reads three int fields declared on the arrow's server-side
 * EntityArrow handle by reflection and uses them as block coordinates in the arrow's world. It
 * then broadcasts that block's type. The static handler relies on the static plugin field, so the
 * constructor must run before any hit is handled.
 */
package com.Zennomex.WhymCraft.Events;

import com.Zennomex.WhymCraft.Main;

import java.lang.reflect.Field;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.server.v1_7_R3.EntityArrow;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftArrow;
import org.bukkit.entity.Arrow;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class ProjectileHit implements Listener {
    
    /**
     * Shared by the static handler and the scheduled task; each new instance overwrites it, and it
     * is null until one is constructed.
     */
    public static Main plugin;
    
    public ProjectileHit(Main ins) {
        plugin = ins;
    }
    
    @EventHandler
    public static void onProjectileHit(final ProjectileHitEvent e) {
            // Broadcast to every online player on each projectile hit, whatever the projectile
            // type.
            plugin.getServer().broadcastMessage("§aArrow hit event.");
            // Other projectiles stop here after the message above.
            if (e.getEntity() instanceof Arrow) {
                // Ends the burrow dart task of EntityShootBow for this arrow.
                e.getEntity().setMetadata("HasHit", new FixedMetadataValue(plugin, true));
                // With no delay given, Bukkit runs the task on a later server tick on the main
                // thread, so the handle is read after this event has finished.
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                    @Override
                    public void run() {
                        
                        // Also sent to all players, once per arrow hit.
                        plugin.getServer().broadcastMessage("§bScheduler active.");
                        // Get the hit arrow.
                        Arrow arrow = (Arrow) e.getEntity();
                        
                        // Get the world the arrow is in.
                        World world = arrow.getWorld();
                        
                        // Get the handle of the arrow.
                        EntityArrow entityArrow = ((CraftArrow) arrow).getHandle();
                        
                        // Get the field containing the blocks x coord.
                        Field fieldX = null;
                        try {
                            // getDeclaredField searches only fields declared in EntityArrow
                            // itself, not its superclasses; on failure the exception is logged and
                            // fieldX stays null.
                            fieldX = EntityArrow.class.getDeclaredField("e");
                        } catch (NoSuchFieldException | SecurityException ex) {
                            // Logs through a logger named after Main at SEVERE level, with no
                            // message text besides the exception.
                            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                            plugin.getServer().broadcastMessage("§4ono phail.");
                        }
                        // Get the field containing the blocks y coord.
                        Field fieldY = null;
                        try {
                            fieldY = EntityArrow.class.getDeclaredField("f");
                        } catch (NoSuchFieldException | SecurityException ex) {
                            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                            plugin.getServer().broadcastMessage("§4ono phail.");
                        }
                        // Get the field containing the blocks z coord.
                        Field fieldZ = null;
                        try {
                            fieldZ = EntityArrow.class.getDeclaredField("g");
                        } catch (NoSuchFieldException | SecurityException ex) {
                            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                            plugin.getServer().broadcastMessage("§4ono phail.");
                        }
                        
                        // Let the code access the fields.
                        fieldX.setAccessible(true);
                        fieldY.setAccessible(true);
                        fieldZ.setAccessible(true);
                        
                        // Get the int value of x.
                        int x = 0;
                        try {
                            // The value is read from this particular arrow's handle; if the read
                            // fails, x keeps 0.
                            x = fieldX.getInt(entityArrow);
                        } catch (IllegalArgumentException | IllegalAccessException ex) {
                            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        // Get the int value of y.
                        int y = 0;
                        // A failed read leaves y at 0, so a hit at (10, 64, -3) whose y read fails
                        // would look up (10, 0, -3).
                        try {
                            y = fieldY.getInt(entityArrow);
                        } catch (IllegalArgumentException | IllegalAccessException ex) {
                            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        // Get the int value of z.
                        int z = 0;
                        try {
                            z = fieldZ.getInt(entityArrow);
                        } catch (IllegalArgumentException | IllegalAccessException ex) {
                            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        
                        // Get the hit block and report its type.
                        Block block = world.getBlockAt(x, y, z);
                        // Appends the Material returned by getType(), in its string form, to the
                        // message for all players.
                        plugin.getServer().broadcastMessage("§aThe block type is: §b" + block.getType());
                        
                    }
                });
            }
    }
}
