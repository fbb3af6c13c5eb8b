/*
 * Lets a sender with whymcraft.config view and edit any plugin's config.yml under plugins/<name>/
 * from chat. The first argument picks the action. It can show help (also shown with no arguments)
 * or reload, where an optional on/off sets AutoReloadConfig. "write" loads the file as YAML, sets
 * or removes one path and saves it. "read" prints the raw file line by line with values
 * highlighted. AutoReloadConfig is per-instance state, so it lasts only as long as this executor
 * object.
 */
package com.Zennomex.WhymCraft.Commands;

import com.Zennomex.WhymCraft.Main;
import com.Zennomex.WhymCraft.Utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FileUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigCmd implements CommandExecutor{
    
    public static Main plugin = Main.plugin;
    public String lastChangePath = "";
    public String lastChangeValue = "";
    /**
     * Starts false and is changed only by "/config reload on|off"; when true, every completed
     * write ends with plugin.reloadConfig().
     */
    public boolean AutoReloadConfig;
    
    
    /**
     * Copies plugins/<name>/config.yml over .backup_config.yml in the same folder. Paths are
     * relative to the server's working directory, and only the name argument picks the folder. A
     * copy failure, such as a missing source file, is sent to the sender rather than thrown.
     */
    public void BackupConfig(FileConfiguration c, String name, CommandSender cs){
        File srcFile = new File("plugins" + File.separator + name + File.separator + "config.yml");
        File destFile = new File("plugins" + File.separator + name + File.separator + ".backup_config.yml");
        
        try{
            FileUtils.copyFile(srcFile, destFile);
        }catch(IOException ex){
            cs.sendMessage(Utils.ConfigManager + ex + " - \u00A77" + "An error occured while saving the config.");
        }
    }

    public boolean onCommand(CommandSender cs, Command cmnd, String label, String[] args) {
        if(cmnd.getName().equalsIgnoreCase("config") && cs.hasPermission("whymcraft.config")){
            // With no arguments the same help text is shown as for "help" or "?", and true
            // suppresses Bukkit's usage line.
            if(args.length == 0){
                cs.sendMessage("\u00A73--- \u00A7bCONFIG EDITOR HELP \u00A73---");
                cs.sendMessage("\u00A73-- () = mandatory argument; [] = optional argument; <> = User-choice");
                cs.sendMessage("\u00A73- Usage #1 \u00A7b/config (?:help)");
                cs.sendMessage("\u00A73- Usage #2 \u00A7b/config (reload) [on:off]");
                cs.sendMessage("\u00A73- Usage #3 \u00A7b/config write <Plugin name> <Path.To.Variable> <Value:#remove> [new]");
                cs.sendMessage("\u00A73- Usage #4 \u00A7b/config read <Plugin name>");
                cs.sendMessage("\u00A73-- CAUTION:");
                cs.sendMessage("\u00A73--- Do not perform these commands unless you know what you're doing.");
                return true;
            }else{
            
                // "reload" alone reloads this plugin's own config. "reload on" and "reload off"
                // only flip the auto-reload switch and do not reload anything. Any other second
                // argument falls through and ends with false.
                if(args[0].equalsIgnoreCase("reload")){
                    if(args.length >= 2 && args[1].equalsIgnoreCase("on")){
                        AutoReloadConfig = true;
                        return true;
                    }
                    else if(args.length >= 2 && args[1].equalsIgnoreCase("off")){
                        AutoReloadConfig = false;
                        return true;
                    }
                    else if(args.length == 1){
                       plugin.reloadConfig();
                        return true;
                    }
                }//end reload
                
                // Two arguments are enough to check the folder, but nothing is written unless a
                // path and a value follow. With only two or three arguments the method falls
                // through to return false.
                if(args[0].equalsIgnoreCase("write") && args.length >= 2){
                    // Writes change the config.yml in the folder that args[1] names.
                    File cfile = new File("plugins" + File.separator + args[1] + File.separator + "config.yml");
                    if(cfile.exists()){
                        // Loaded fresh from disk on each write, so the change is applied to this
                        // copy and saved from it, not from the owning plugin's in-memory config.
                        FileConfiguration c = YamlConfiguration.loadConfiguration(cfile);
                        if(args.length >= 4){
                            
                            // "#remove" clears the path; it is not also looked up below.
                            if(args[3].equalsIgnoreCase("#remove")){
                                cs.sendMessage(Utils.ConfigManager + "\u00A73Path removed.");
                                c.set(args[2], null);
                            }
                            
                            else if(c.contains(args[2])){
                                // The value is always stored as a String, so "/config write X a.b
                                // 5" saves the string "5", not the number 5.
                                c.set(args[2], args[3]);
                                cs.sendMessage(Utils.ConfigManager + "\u00A73Path modified.");
                            }
                            else{
                                // Unknown path without "#remove": nothing is set here, but a
                                // trailing "new" argument below can still create the path.
                                cs.sendMessage(Utils.ConfigManager + "\u00A73Error, ");
                            }
                            
                            // A fifth argument of "new" sets the path whether or not it existed.
                            // Any other fifth argument only produces a warning.
                            if(args.length >= 5){
                                if(args[4].equalsIgnoreCase("new")){
                                    cs.sendMessage(Utils.ConfigManager + "\u00A73Path added.");
                                    c.set(args[2], args[3]);
                                    // The unconditional save that follows writes the same content
                                    // again.
                                    try{ c.save(cfile); }catch(IOException ex){ cs.sendMessage(Utils.ConfigManager + ex + " - \u00A77" + "An error occured while saving the config."); }
                                }
                                else{
                                    cs.sendMessage(Utils.ConfigManager  + "\u00A73Strange argument " + "\"\u00A7b" + args[4] +"\u00A73.\"" + "To create a new path, add this argument: \u00A7bnew");
                                }
                            }//endif
                            // Saved even when nothing changed, for example for an unknown path
                            // given without "new".
                            try{ c.save(cfile); }catch(IOException ex){ cs.sendMessage(Utils.ConfigManager + ex + " - \u00A77" + "An error occured while saving the config."); }
                            // reloadConfig() reloads only this plugin's config, whichever folder
                            // was edited.
                            if(AutoReloadConfig){ plugin.reloadConfig(); }
                            return true;
                        }//endif
                    }//endif
                    else{
                        cs.sendMessage(Utils.ConfigManager + "\u00A74Config in folder: \"\u00A7c" + args[1] + "\u00A74\"" + " doesn't exist!");
                    }
                }//end write
                
                if(args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("?")){
                    cs.sendMessage("\u00A73--- \u00A7bCONFIG MANAGER HELP \u00A73---");
                    cs.sendMessage("\u00A73-- () = mandatory argument; [] = optional argument; <> = User-choice");
                    cs.sendMessage("\u00A73- Usage #1 \u00A7b/config (?:help)");
                    cs.sendMessage("\u00A73- Usage #2 \u00A7b/config (reload) [on:off]");
                    cs.sendMessage("\u00A73- Usage #3 \u00A7b/config write <Plugin name> <Path.To.Variable> <Value:#remove> [new]");
                    cs.sendMessage("\u00A73- Usage #4 \u00A7b/config read <Plugin name>");
                    cs.sendMessage("\u00A73-- CAUTION:");
                    cs.sendMessage("\u00A73--- Do not perform these commands unless you know what you're doing.");
                    return true;
                }//end help
                
                // If the file does not exist, "read" sends no message; it falls through and
                // returns false.
                if(args[0].equalsIgnoreCase("read") && args.length >= 2 && new File("plugins" + File.separator + args[1] + File.separator + "config.yml").exists()){
                    // Declared outside the try block so the finally block can reach it to close
                    // it.
                    BufferedReader reader = null;
                    try{
                        File filename = new File("plugins" + File.separator + args[1] + File.separator + "config.yml");
                        reader = new BufferedReader(new FileReader(filename));
                    
                    try { 
                        String line = null; 
                        int linenum=1; 
                        cs.sendMessage("\u00A73--- \u00A7b" + args[1].toUpperCase() + ".YML START \u00A73---");
                        while ((line = reader.readLine()) !=null)
                        { 
                            String[] lined = line.split(":");
                            String linepath = lined[0];
                            if(lined.length>=2)
                            {
                                String lineval = "\u00A7a" + lined[1];
                                line = linepath + ":" + lineval;
                            }else{line = linepath + ":";}
                            
                            String lnas = "" + linenum;
                            String spaces = "     ".substring(0, 6-lnas.length());
                            cs.sendMessage("\u00A73" + "Line " + linenum + ":" + spaces + "\u00A7f" + line); 
                            linenum++; 
                        }//endloop 
                        cs.sendMessage("\u00A73--- \u00A7b" + args[1].toUpperCase() + ".YML END \u00A73---");

                    } catch (IOException ex) {
                        // Read errors are logged to the server log and are not reported to the
                        // sender.
                        Logger.getLogger(ConfigCmd.class.getName()).log(Level.SEVERE, null, ex);
                    } 
                  
                  } catch (FileNotFoundException ex) {
                    Logger.getLogger(ConfigCmd.class.getName()).log(Level.SEVERE, null, ex);
                } finally { 
                    try { 
                        reader.close(); 
                    } catch (IOException ex) {
                        Logger.getLogger(ConfigCmd.class.getName()).log(Level.SEVERE, null, ex);
                    }  
                }
                    
                }//enderead
            }//endelse
        }//end config
       
	// Without permission, or for any unmatched or incomplete subcommand, the method ends here with
	// false, so Bukkit shows the registered usage.
	return false;
    }
}
