// Stand-in for Bukkit's Server (stubs/): one world, the players, recipes, plugins, scheduler and
// the console; every happening is printed as one plain line.
package org.bukkit;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	public final PrintStream out;
	public final World world = new World();
	public final List<CraftPlayer> players = new ArrayList<>();
	public final List<Recipe> recipes = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	public final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			say("[to console] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	/** Prints one output line of the server. */
	public static void say(String line) {
		Bukkit.server.out.println(line);
	}

	/** Runs plugin code; what it throws is printed as one error line and the server goes on. */
	public static Object safely(Callable<?> work) {
		try {
			return work.call();
		} catch (InvocationTargetException e) {
			say("error: " + e.getCause());
		} catch (Throwable e) {
			say("error: " + e);
		}
		return null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public void broadcastMessage(String message) {
		say("[broadcast] " + message);
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public CraftPlayer getPlayer(String name) {
		for (CraftPlayer p : players) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		throw new IllegalArgumentException("no player " + name);
	}
}
