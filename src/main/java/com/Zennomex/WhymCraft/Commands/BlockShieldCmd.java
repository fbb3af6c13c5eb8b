/*
 * Toggles a boolean "isShielded" metadata flag on a player who has the whymcraft.blockshield
 * permission and runs /blockshield. The new state is announced with a chat message and a sound
 * played at the player's location. A player with no flag yet counts as unshielded, so the first
 * use turns the shield on.
 */
package com.Zennomex.WhymCraft.Commands;

import com.Zennomex.WhymCraft.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;

public class BlockShieldCmd implements CommandExecutor{
    
    /**
     * Copied from Main.plugin when this class is loaded, so Main.plugin must already be set by
     * then or this field stays null and the metadata has no owning plugin.
     */
    public static Main plugin = Main.plugin;

    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("blockshield") && cs.hasPermission("whymcraft.blockshield")){
            if(cs instanceof Player){
                Player p = (Player)cs;
                // Only the first metadata value is read; true means the shield is on, so this
                // branch switches it off.
                if(p.hasMetadata("isShielded") && p.getMetadata("isShielded").get(0).asBoolean()){
                    p.setMetadata("isShielded", new FixedMetadataValue(plugin,false));
                    p.sendMessage("\u00A7bBlock Shield deactivated.");
                    p.getWorld().playSound(p.getLocation(), Sound.FIZZ, 3f, 0.5f);
                    return true;
                }
                else if(p.hasMetadata("isShielded") && !p.getMetadata("isShielded").get(0).asBoolean()){
                    p.setMetadata("isShielded", new FixedMetadataValue(plugin,true));
                    p.sendMessage("\u00A7bBlock Shield activated.");
                    p.getWorld().playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 3f, 0.5f);
                    return true;
                }
                else if(!p.hasMetadata("isShielded")){
                    p.setMetadata("isShielded", new FixedMetadataValue(plugin,true));
                    p.sendMessage("\u00A7bBlock Shield activated.");
                    p.getWorld().playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 3f, 0.5f);
                    return true;
                }
            }//endif
            else{
                cs.sendMessage("\u00A74Error: \u00A7cYou must be a player.");
            }
        }//endif
        // Reached for another command name, a missing permission or a non-player sender; returning
        // false makes Bukkit show the command's usage as well.
        return false;
    }
    
}
