/*
 * Sets up the plugin when the server enables it. onEnable stores the instance in static fields,
 * adds furnace and crafting recipes, registers event listeners and command executors, and declares
 * config defaults. It then writes config.yml if it is missing and copies each config value into a
 * public static PREFS_ field, so other classes can read settings without a plugin reference. Those
 * fields hold Java defaults (false, 0, null) until onEnable reaches its end. getWorldGuard returns
 * the WorldGuard plugin or null, and setName and addLore rewrite an item's display name and lore.
 */
package com.Zennomex.WhymCraft;

import com.Zennomex.WhymCraft.Commands.BlockShieldCmd;
import com.Zennomex.WhymCraft.Commands.ConfigCmd;
import com.Zennomex.WhymCraft.Commands.TPCmd;
import com.Zennomex.WhymCraft.Events.BlockBreak;
import com.Zennomex.WhymCraft.Events.BlockFromTo;
import com.Zennomex.WhymCraft.Events.EntityCreatePortal;
import com.Zennomex.WhymCraft.Events.EntityDamageByEntity;
import com.Zennomex.WhymCraft.Events.EntityExplode;
import com.Zennomex.WhymCraft.Events.EntityShootBow;
import com.Zennomex.WhymCraft.Events.FurnaceSmelt;
import com.Zennomex.WhymCraft.Events.PlayerMove;
import com.Zennomex.WhymCraft.Events.PortalCreate;
import com.Zennomex.WhymCraft.Events.ProjectileHit;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.event.Listener;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener, CommandExecutor {

	/**
	 * Set first thing in onEnable and null before that, so getPlugin and getWorldGuard rely on
	 * onEnable having run.
	 */
	public static Main plugin;
	/**
	 * Whatever plugin the server has registered under the name "WhymCraft", or null if there is
	 * none.
	 */
	public static Plugin WhymCraft;
	/**
	 * Every PREFS_ field below is filled once, at the end of onEnable, from the config key named
	 * in the comment above its assignment, and is not reread anywhere in this class.
	 */
	public static boolean PREFS_cansh;
	public static String PREFS_shblock;
	public static int PREFS_shsize;
	public static boolean PREFS_shharm;
	public static boolean PREFS_shbounce;
	public static boolean PREFS_canguncomb;
	public static boolean PREFS_cantntcomb;
	/**
	 * Read with getDouble so fractional sizes survive; the defaults are 3.0 for gunpowder and 6.0
	 * for TNT.
	 */
	public static double PREFS_guncombsize;
	public static double PREFS_tntcombsize;
	public static boolean PREFS_glassing;
	public static boolean PREFS_expmelon;
	public static boolean PREFS_allowsilverfish;
	/**
	 * Read from SilverfishChance.Chance, whose default is 100.
	 */
	public static int PREFS_silverfishchance;
	public static boolean PREFS_shatter;
	public static int PREFS_shatchance;
	/**
	 * Comes from the Shatter.Multiplier key, default 2, not from a key named Range.
	 */
	public static int PREFS_shatrange;
	public static boolean PREFS_stun;
	public static int PREFS_stunpow;
	public static int PREFS_stuntime;
	public static boolean PREFS_allowincin;
	public static boolean PREFS_allowincinmessage;
	public static boolean PREFS_allowpubincinmessage;
	public static String PREFS_incinmessage;
	public static String PREFS_pubincinmessage;
	public static boolean PREFS_burrowdarts;
	public static boolean PREFS_bdgenallow;
	public static int PREFS_bdsize;
	public static boolean PREFS_bdexplode;
	/**
	 * Read with getInt although its default is 1.0, so Bukkit's number conversion drops any
	 * fraction; a configured 1.5 becomes 1.
	 */
	public static int PREFS_bdexpsize;
	/**
	 * Comes from BurrowDarts.Burrow.Chance, default 3.
	 */
	public static int PREFS_bddropchance;
	public static int PREFS_tpnearrange;
	
	/**
	 * The order matters: defaults are declared before config.yml is generated and before any value
	 * is read, so both the new file and every getX call can fall back to them.
	 */
	@Override
	public void onEnable() {	
		plugin = this;
		// The lookup goes by name through the plugin manager instead of using this instance
		// directly.
		WhymCraft = Bukkit.getPluginManager().getPlugin("WhymCraft");
		
		//Sulphur furnace recipes
		plugin.getServer().addRecipe(new FurnaceRecipe(new ItemStack(Material.SULPHUR), Material.SULPHUR));
		// Two smelting recipes that both yield one SULPHUR item: one smelts SULPHUR and one smelts
		// TNT.
		plugin.getServer().addRecipe(new FurnaceRecipe(new ItemStack(Material.SULPHUR), Material.TNT));
		
		// The output is eight SAND with data value 1. The shape puts eight plain SAND around a
		// centre slot, so nine inputs give eight outputs.
		ShapedRecipe redsand = new ShapedRecipe(new ItemStack(Material.SAND, 8, (short) 1));
		redsand.shape("SSS", "SOS", "SSS");
		redsand.setIngredient('S', Material.SAND);
		// The centre ingredient is pinned to INK_SACK with data value 1, so an ink sack with any
		// other data value does not match.
		redsand.setIngredient('O', Material.INK_SACK, 1);
		plugin.getServer().addRecipe(redsand);
		
		//Register our listeners
		getServer().getPluginManager().registerEvents(new BlockFromTo(), this);
		// Each listener is its own object registered against this plugin.
		getServer().getPluginManager().registerEvents(new PlayerMove(), this);
		getServer().getPluginManager().registerEvents(new FurnaceSmelt(), this);
		getServer().getPluginManager().registerEvents(new BlockBreak(), this); 
		getServer().getPluginManager().registerEvents(new PortalCreate(), this);
		getServer().getPluginManager().registerEvents(new EntityCreatePortal(), this);
		getServer().getPluginManager().registerEvents(new EntityDamageByEntity(), this);
		// The only listener constructed with the plugin instance.
		getServer().getPluginManager().registerEvents(new ProjectileHit(this), this);
		getServer().getPluginManager().registerEvents(new EntityExplode(), this);
		getServer().getPluginManager().registerEvents(new EntityShootBow(), this);
		
		//Register our Commands
		getCommand("blockshield").setExecutor(new BlockShieldCmd());
		// getCommand returns null for a command that is not declared in the plugin's description,
		// and setExecutor would then throw and stop onEnable before the defaults and PREFS_ values
		// are set.
		getCommand("config").setExecutor(new ConfigCmd());
		getCommand("tpnear").setExecutor(new TPCmd());
		
		//Config defaults
		getConfig().addDefault("WhymCraft.Prefs.BlockShield.Allow", true);
		// addDefault only sets a fallback. Keys missing from an existing config.yml still read as
		// these values, but they are not written to the file unless it is being generated.
		getConfig().addDefault("WhymCraft.Prefs.BlockShield.Material", "GLASS");
		getConfig().addDefault("WhymCraft.Prefs.BlockShield.Size", 5);
		getConfig().addDefault("WhymCraft.Prefs.BlockShield.Harm", true);
		getConfig().addDefault("WhymCraft.Prefs.BlockShield.Bounce", true);
		getConfig().addDefault("WhymCraft.Prefs.CombFurnaces.Gunpowder.Allow", true);
		getConfig().addDefault("WhymCraft.Prefs.CombFurnaces.TNT.Allow", true);
		getConfig().addDefault("WhymCraft.Prefs.CombFurnaces.Gunpowder.Size", 3.0);
		getConfig().addDefault("WhymCraft.Prefs.CombFurnaces.TNT.Size", 6.0);
		getConfig().addDefault("WhymCraft.Prefs.Glassing.Allow", true);
		getConfig().addDefault("WhymCraft.Prefs.WatermelonExp.Allow", true);
		getConfig().addDefault("WhymCraft.Prefs.SilverfishChance.Allow", true);
		getConfig().addDefault("WhymCraft.Prefs.SilverfishChance.Chance", 100);
		getConfig().addDefault("WhymCraft.Prefs.Shockwaves.Shatter.Allow", true);
		getConfig().addDefault("WhymCraft.Prefs.Shockwaves.Shatter.Chance", 2);
		getConfig().addDefault("WhymCraft.Prefs.Shockwaves.Shatter.Multiplier", 2);
		getConfig().addDefault("WhymCraft.Prefs.Shockwaves.Stun.Allow", true);
		getConfig().addDefault("WhymCraft.Prefs.Shockwaves.Incineration.Allow", true);
		getConfig().addDefault("WhymCraft.Prefs.Shockwaves.Incineration.Player.Tell", true);
		getConfig().addDefault("WhymCraft.Prefs.Shockwaves.Incineration.Public.Tell", true);
		// The § codes are Minecraft colour codes, and %PLAYER% stays in the string as-is because
		// nothing in this class replaces it.
		getConfig().addDefault("WhymCraft.Prefs.Shockwaves.Incineration.Public.Message", "§e%PLAYER% was incinerated.");
		getConfig().addDefault("WhymCraft.Prefs.Shockwaves.Incineration.Player.Message", "§4You were incinerated.");
		// A second default for Stun.Allow replaces the true set earlier, so the effective default
		// is false.
		getConfig().addDefault("WhymCraft.Prefs.Shockwaves.Stun.Allow", false);
		getConfig().addDefault("WhymCraft.Prefs.Shockwaves.Stun.Power", 2);
		getConfig().addDefault("WhymCraft.Prefs.Shockwaves.Stun.Time", 5);
		getConfig().addDefault("WhymCraft.Prefs.BurrowDarts.Allow", true);
		getConfig().addDefault("WhymCraft.Prefs.BurrowDarts.Burrow.Allow", true);
		getConfig().addDefault("WhymCraft.Prefs.BurrowDarts.Burrow.Size", 4);
		getConfig().addDefault("WhymCraft.Prefs.BurrowDarts.Explosions.Allow", true);
		// A double default for a key that is later read with getInt.
		getConfig().addDefault("WhymCraft.Prefs.BurrowDarts.Explosions.Size", 1.0);
		getConfig().addDefault("WhymCraft.Prefs.BurrowDarts.Burrow.Chance", 3);
		getConfig().addDefault("WhymCraft.Prefs.TeleportNear.Range", 5);
		
		//Generate the config file if it is missing
		
		File file = new File(getDataFolder() + File.separator + "config.yml");     
		// config.yml is only written when it does not exist, so an existing file is never
		// rewritten here and keys added later will not appear in it.
		if(!file.exists()){  
		
		getLogger().info("Generating config file for WhymCraft...");   
		// copyDefaults(true) makes saveConfig write every default declared above into the new
		// file.
		getConfig().options().copyDefaults(true);     
		saveConfig();
		getLogger().info("Done."); }     
		
		//--:Reload values:--
		
		//Enable Block Shield
		PREFS_cansh = plugin.getConfig().getBoolean("WhymCraft.Prefs.BlockShield.Allow");
		
		//Block Shield Block Type
		PREFS_shblock = plugin.getConfig().getString("WhymCraft.Prefs.BlockShield.Material");
		
		//Block Shield Size
		PREFS_shsize = plugin.getConfig().getInt("WhymCraft.Prefs.BlockShield.Size");
		
		//Block Shield Harm Player
		PREFS_shharm = plugin.getConfig().getBoolean("WhymCraft.Prefs.BlockShield.Harm");
		
		//Block Shield Bounce Projectiles
		PREFS_shbounce = plugin.getConfig().getBoolean("WhymCraft.Prefs.BlockShield.Bounce");
		
		//Enable Gunpowder Furnace Explosions
		PREFS_canguncomb = plugin.getConfig().getBoolean("WhymCraft.Prefs.CombFurnaces.Gunpowder.Allow");
		
		//Enable TNT Furnace Explosions
		PREFS_cantntcomb = plugin.getConfig().getBoolean("WhymCraft.Prefs.CombFurnaces.TNT.Allow");
		
		//Gunpowder Furnace Explosion Sizes
		PREFS_guncombsize = plugin.getConfig().getDouble("WhymCraft.Prefs.CombFurnaces.Gunpowder.Size");
		
		//TNT Furnace Explosion Size
		PREFS_tntcombsize = plugin.getConfig().getDouble("WhymCraft.Prefs.CombFurnaces.TNT.Size");
		
		//Enable Glassing
		PREFS_glassing = plugin.getConfig().getBoolean("WhymCraft.Prefs.Glassing.Allow");

		//Allow Exploding Melons
		PREFS_expmelon = plugin.getConfig().getBoolean("WhymCraft.Prefs.WatermelonExp.Allow");

		//Allow Silverfish Hosting
		PREFS_allowsilverfish = plugin.getConfig().getBoolean("WhymCraft.Prefs.SilverfishChance.Allow");

		//Set The Silverfish Chance
		PREFS_silverfishchance = plugin.getConfig().getInt("WhymCraft.Prefs.SilverfishChance.Chance");

		//Shockwaves - Allow Shattering Windows
		PREFS_shatter = plugin.getConfig().getBoolean("WhymCraft.Prefs.Shockwaves.Shatter.Allow");

		//Shockwaves - Set Window Break Chance
		PREFS_shatchance = plugin.getConfig().getInt("WhymCraft.Prefs.Shockwaves.Shatter.Chance");

		//Shockwaves - Set Shatter Range Multiplier
		PREFS_shatrange = plugin.getConfig().getInt("WhymCraft.Prefs.Shockwaves.Shatter.Multiplier");

		//Shockwaves - Allow Player Knockback Ragdoll
		PREFS_stun = plugin.getConfig().getBoolean("WhymCraft.Prefs.Shockwaves.Stun.Allow");

		//Shockwaves - Set Player Knockback Power
		PREFS_stunpow = plugin.getConfig().getInt("WhymCraft.Prefs.Shockwaves.Stun.Power");

		//Shockwaves - Set Player Knockback Ragdoll Time
		PREFS_stuntime = plugin.getConfig().getInt("WhymCraft.Prefs.Shockwaves.Stun.Time");

		//Shockwaves - Allow Player Incineration
		PREFS_allowincin = plugin.getConfig().getBoolean("WhymCraft.Prefs.Shockwaves.Incineration.Allow");

		//Shockwaves - Tell Player Of Incineration
		PREFS_allowincinmessage = plugin.getConfig().getBoolean("WhymCraft.Prefs.Shockwaves.Incineration.Player.Tell");

		//Shockwaves - Tell Server Of Incineration
		PREFS_allowpubincinmessage = plugin.getConfig().getBoolean("WhymCraft.Prefs.Shockwaves.Incineration.Public.Tell");

		//Shockwaves - Shockwave Public Incineration Message
		PREFS_pubincinmessage = plugin.getConfig().getString("WhymCraft.Prefs.Shockwaves.Incineration.Public.Message");

		//Shockwaves - Shockwave Player Incineration Message
		PREFS_incinmessage = plugin.getConfig().getString("WhymCraft.Prefs.Shockwaves.Incineration.Player.Message");

		//BurrowDarts - Allow Amending
		PREFS_bdgenallow = plugin.getConfig().getBoolean("WhymCraft.Prefs.BurrowDarts.Allow");
		
		//BurrowDarts - Allow Tunneling
		PREFS_burrowdarts = plugin.getConfig().getBoolean("WhymCraft.Prefs.BurrowDarts.Burrow.Allow");

		//BurrowDarts - Chance of Tunneling
		PREFS_bddropchance = plugin.getConfig().getInt("WhymCraft.Prefs.BurrowDarts.Burrow.Chance");

		//BurrowDarts - Tunneling Power
		PREFS_bdsize = plugin.getConfig().getInt("WhymCraft.Prefs.BurrowDarts.Burrow.Size");
		
		//BurrowDarts - Allow Explosions
		PREFS_bdexplode = plugin.getConfig().getBoolean("WhymCraft.Prefs.BurrowDarts.Explosions.Allow");
		
		//BurrowDarts - Explosion Power
		PREFS_bdexpsize = plugin.getConfig().getInt("WhymCraft.Prefs.BurrowDarts.Explosions.Size");
		
		//TPNear - Max Range

		PREFS_tpnearrange = plugin.getConfig().getInt("WhymCraft.Prefs.TeleportNear.Range");

	}

	/**
	 * Nothing is saved or torn down on shutdown, so in-memory config changes are not written here.
	 */
	@Override
	public void onDisable() {

	}
	
	/**
	 * Returns the static instance set in onEnable, typed as the general Plugin interface.
	 */
	public static Plugin getPlugin() {
		return plugin;
	}
	
	public static WorldGuardPlugin getWorldGuard() {
		// Looks up WorldGuard by name at call time, so the result follows whatever is loaded then.
		Plugin wgplugin = plugin.getServer().getPluginManager().getPlugin("WorldGuard");
		// Returns null both when WorldGuard is absent and when something else is registered under
		// that name. Callers must check for null before using the result.
		if (wgplugin == null || !(wgplugin instanceof WorldGuardPlugin)) {
			return null;
		}
		return (WorldGuardPlugin) wgplugin;
	}
	
	/**
	 * Reads the stack's meta, changes the display name, then sets the meta back; without the final
	 * setItemMeta call the stack would keep its old name.
	 */
	public void setName(ItemStack is, String name) {
		ItemMeta m = is.getItemMeta();
		m.setDisplayName(name);
		is.setItemMeta(m);
	}
	
	/**
	 * Replaces the whole lore with a one-line list and does not append to it. A stack with lore
	 * ["a", "b"] passed "c" ends up with just ["c"].
	 */
	public void addLore(ItemStack is, String lore) {
		ItemMeta meta = is.getItemMeta(); 
		ArrayList<String> newlore;

		newlore = new ArrayList<String>();

		newlore.add(lore);
		// The new list holds exactly one entry, the given string.
		meta.setLore(newlore);
		is.setItemMeta(meta);
	}
	
}
