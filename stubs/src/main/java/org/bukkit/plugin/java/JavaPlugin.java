// Stand-in for Bukkit's JavaPlugin (stubs/): its commands from plugin.yml, and its config.yml in
// plugins/<name>, relative to the working folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin extends Plugin implements CommandExecutor {
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return Logger.getLogger(getName());
	}

	public File getDataFolder() {
		return new File("plugins", getName());
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/** A plugin is its own executor of no command. */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * A load IOException escapes as UncheckedIOException and no jar defaults are set; Bukkit logs
	 * load errors.
	 */
	public void reloadConfig() {
		config = new FileConfiguration();
		try {
			config.load(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Throws on IOException, where Bukkit logs it.
	 */
	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
