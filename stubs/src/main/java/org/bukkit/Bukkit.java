// Stand-in for Bukkit's static access to the server, for WhymCraft's stand-in server (stubs/).
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	/**
	 * Set by the Server constructor, which overwrites it; Bukkit.setServer refuses a second
	 * server.
	 */
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static Player[] getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static Player getPlayer(UUID id) {
		for (Player p : server.players) {
			if (p.getUniqueId().equals(id)) {
				return p;
			}
		}
		return null;
	}
}
