/*
 * Teleports the sending player to a random point near a named online player for /tpnear. The X and
 * Z offsets each come from Utils.getRandom between -Main.PREFS_tpnearrange and
 * +Main.PREFS_tpnearrange. Y is copied unchanged from the target, and the sender keeps their own
 * yaw and pitch. Errors are sent to the sender as messages, and the method then returns false.
 */
package com.Zennomex.WhymCraft.Commands;

import com.Zennomex.WhymCraft.Main;
import com.Zennomex.WhymCraft.Utils.Utils;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TPCmd implements CommandExecutor{

    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("tpnear") && cs instanceof Player && cs.hasPermission("whymcraft.tpnear")){
            if(cs instanceof Player){
                if(args.length >= 1){
                    Player p = (Player) cs;
                    if(Utils.getOnlinePlayer(args[0]) != null){
                        Player totp = Utils.getOnlinePlayer(args[0]);
                        // Example: with a range of 5 and the target at X=100, Z=-20, the
                        // destination X falls around 95 to 105 and Z around -25 to -15. The exact
                        // ends follow Utils.getRandom's bounds.
                        Location whereto = new Location(totp.getWorld(),totp.getLocation().getX() + Utils.getRandom(-Main.PREFS_tpnearrange, Main.PREFS_tpnearrange),totp.getLocation().getY(),totp.getLocation().getZ() + Utils.getRandom(-Main.PREFS_tpnearrange, Main.PREFS_tpnearrange),p.getLocation().getYaw(),p.getLocation().getPitch());
                        p.teleport(whereto);
                        p.sendMessage("\u00A73Teleporting nearby \u00A7b" + totp.getDisplayName() + ".");
                        return true;
                    }
                    else{
                        p.sendMessage("\u00A74Error: \u00A76No player by that name online.");
                    }
                }//end args
                else{
                    cs.sendMessage("\u00A74Error: \u00A76Too few arguments!");
                }
                
            }
            else{
                cs.sendMessage("\u00A74Error: \u00A76Must be a player to use this command!");
            }
        }
        // False after an error, so Bukkit also prints the usage after the error message.
        return false;
    }
    
}
