// The stand-in server's start and console (stubs/; not CraftBukkit): loads plugins/*.jar, enables
// them, then takes one console line a happening until `stop` and prints what happens.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.entity.EntityCreatePortalEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Plugins load in sorted jar-name order, with no ordering by declared dependencies as in Bukkit,
 * and each plugin's class loader has only this class's loader as parent, so one plugin does not
 * see another plugin's classes, unlike Bukkit's plugin loaders.
 */
public class Main {
	private static Server server;
	private static World world;

	public static void main(String[] args) throws Exception {
		server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		world = server.world;
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				load(jar);
			}
		}
		for (Plugin p : new ArrayList<>(server.getPluginManager().plugins.values())) {
			Server.safely(() -> {
				p.onEnable();
				return null;
			});
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +");
			if (!words[0].isEmpty()) {
				Server.safely(() -> {
					console(words);
					return null;
				});
			}
		}
		for (Plugin p : server.getPluginManager().plugins.values()) {
			Server.safely(() -> {
				p.onDisable();
				return null;
			});
		}
	}

	/** Each plugin gets its own class loader, which defines the plugin's classes itself. */
	@SuppressWarnings("unchecked")
	private static void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Main.class.getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.setName((String) yml.get("name"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
		if (commands != null) {
			for (Map.Entry<String, Map<String, Object>> c : commands.entrySet()) {
				Object usage = c.getValue() == null ? null : c.getValue().get("usage");
				plugin.commands.put(c.getKey(), new PluginCommand(c.getKey(), (String) usage));
			}
		}
		server.getPluginManager().plugins.put(plugin.getName(), plugin);
	}

	private static void console(String[] w) {
		if (w[0].startsWith("/")) {
			command(server.console, w, 0);
			return;
		}
		switch (w[0]) {
		case "join":
			// Joining fires no PlayerJoinEvent here, unlike the server.
			server.players.add(world.addEntity(new CraftPlayer(w[1], w.length > 2 && w[2].equals("op"), new Location(world, 0.5, 64, 0.5))));
			break;
		case "spawn":
			world.spawnEntity(at(w, 2), EntityType.valueOf(w[1]));
			break;
		case "set":
			Block b = block(w, 1);
			ItemStack type = item(w[4], 1);
			b.setType(type.getType());
			b.setData((byte) type.getDurability());
			break;
		case "look":
			Block looked = block(w, 1);
			Server.say("block " + w[1] + " " + w[2] + " " + w[3] + " " + looked + " " + looked.getMetadataKeys());
			break;
		case "count":
			Server.say("count " + w[1] + " " + world.count(Material.valueOf(w[1])));
			break;
		case "flow":
			Block from = block(w, 1);
			Block to = block(w, 4);
			if (!call(new BlockFromToEvent(from, to)).isCancelled()) {
				to.setType(from.getType());
			}
			break;
		case "explode":
			Location where = at(w, 1);
			Entity tnt = world.spawnEntity(where, EntityType.PRIMED_TNT);
			// No block list is passed and no block is destroyed here, unlike the game's explosion,
			// whose event lists the blocks it breaks.
			call(new EntityExplodeEvent(tnt, where, w.length > 4 ? Float.parseFloat(w[4]) : 0.3f));
			world.entities.remove(tnt);
			break;
		case "region":
			WorldGuardPlugin worldGuard = (WorldGuardPlugin) server.getPluginManager().getPlugin("WorldGuard");
			if (worldGuard == null) {
				worldGuard = new WorldGuardPlugin();
				worldGuard.setName("WorldGuard");
				server.getPluginManager().plugins.put("WorldGuard", worldGuard);
			}
			int[] box = new int[6];
			for (int i = 0; i < 6; i++) {
				box[i] = Integer.parseInt(w[i + 1]);
			}
			worldGuard.denyTnt.add(box);
			break;
		case "smelt":
			smelt(block(w, 1), Material.valueOf(w[4]));
			break;
		case "recipes":
			for (Recipe r : server.recipes) {
				Server.say(r.toString());
			}
			break;
		case "tick":
			for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
				server.getScheduler().tick();
				for (Entity e : new ArrayList<>(world.entities)) {
					if (e instanceof CraftArrow && ((CraftArrow) e).fly()) {
						call(new ProjectileHitEvent(e));
					}
				}
			}
			break;
		default:
			player(server.getPlayer(w[0]), w);
		}
	}

	private static void player(CraftPlayer p, String[] w) {
		if (w[1].startsWith("/")) {
			command(p, w, 1);
			return;
		}
		switch (w[1]) {
		case "give":
			ItemStack item = item(w[2], w.length > 3 ? Integer.parseInt(w[3]) : 1);
			if (w.length > 4) {
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(String.join(" ", Arrays.copyOfRange(w, 4, w.length)));
				item.setItemMeta(meta);
			}
			p.getInventory().addItem(item);
			break;
		case "inventory":
			Server.say("inventory " + p.getName() + " " + p.getInventory());
			break;
		case "move":
			if (!call(new PlayerMoveEvent(p)).isCancelled()) {
				Location to = at(w, 2);
				p.setLocation(new Location(world, to.getX(), to.getY(), to.getZ(), p.getLocation().getYaw(), p.getLocation().getPitch()));
			}
			break;
		case "break":
			Block broken = block(w, 2);
			if (!call(new BlockBreakEvent(broken, p)).isCancelled()) {
				// The block turns to AIR with no drops in any game mode, where the game drops
				// items for a survival break.
				broken.setType(Material.AIR);
			}
			break;
		case "portal":
			portal(p, block(w, 2));
			break;
		case "shoot":
			Location eye = p.getLocation();
			CraftArrow arrow = world.addEntity(new CraftArrow(new Location(world, eye.getX(), eye.getY() + 1.62, eye.getZ()), at(w, 2).toVector()));
			if (call(new EntityShootBowEvent(p, arrow)).isCancelled()) {
				world.entities.remove(arrow);
			}
			break;
		case "attack":
			for (Entity e : world.entities) {
				if (e.getEntityId() == Integer.parseInt(w[2])
						&& !call(new EntityDamageByEntityEvent(p, e)).isCancelled()) {
					((LivingEntity) e).damage(1);
				}
			}
			break;
		case "gamemode":
			p.setGameMode(GameMode.valueOf(w[2].toUpperCase()));
			break;
		default:
			throw new IllegalArgumentException("unknown line: " + String.join(" ", w));
		}
	}

	/** An OBSIDIAN frame 4 wide and 5 high in the X-Y plane from the corner, PORTAL inside, lit. */
	private static void portal(CraftPlayer p, Block corner) {
		ArrayList<Block> blocks = new ArrayList<>();
		List<BlockState> states = new ArrayList<>();
		for (int dy = 0; dy < 5; dy++) {
			for (int dx = 0; dx < 4; dx++) {
				Block b = world.getBlockAt(corner.getX() + dx, corner.getY() + dy, corner.getZ());
				b.setType(dx % 3 == 0 || dy % 4 == 0 ? Material.OBSIDIAN : Material.PORTAL);
				blocks.add(b);
				states.add(new BlockState(b));
			}
		}
		call(new EntityCreatePortalEvent(p, states));
		call(new PortalCreateEvent(blocks, PortalCreateEvent.CreateReason.FIRE));
	}

	/** The furnace recipe that plugins added for the source, through FurnaceSmeltEvent. */
	private static void smelt(Block furnace, Material source) {
		for (Recipe r : server.recipes) {
			if (r instanceof FurnaceRecipe && ((FurnaceRecipe) r).getInput() == source) {
				FurnaceSmeltEvent e = call(new FurnaceSmeltEvent(furnace, new ItemStack(source), r.getResult()));
				if (!e.isCancelled()) {
					Server.say("furnace " + furnace.getX() + " " + furnace.getY() + " " + furnace.getZ() + " gives "
							+ (e.getResult().getType() == Material.AIR ? "nothing" : e.getResult()));
				}
				return;
			}
		}
		Server.say("no recipe");
	}

	/** Runs /CMD ARGS for the sender; when the executor returns false the sender gets the usage. */
	private static void command(CommandSender sender, String[] w, int at) {
		String label = w[at].substring(1).toLowerCase();
		for (Plugin p : server.getPluginManager().plugins.values()) {
			// A command is found by its plugin.yml name only; aliases are not read, unlike Bukkit.
			PluginCommand c = p instanceof JavaPlugin ? ((JavaPlugin) p).getCommand(label) : null;
			if (c != null) {
				Object done = Server.safely(() -> c.getExecutor().onCommand(sender, c, label, Arrays.copyOfRange(w, at + 1, w.length)));
				if (Boolean.FALSE.equals(done)) {
					// The usage goes out as it stands, where Bukkit replaces <command> with the
					// label and sends nothing for an empty usage; no command permission from
					// plugin.yml is checked either.
					sender.sendMessage(c.getUsage());
				}
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	private static <E extends Event> E call(E event) {
		return server.getPluginManager().callEvent(event);
	}

	private static Block block(String[] w, int at) {
		return world.getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}

	private static Location at(String[] w, int at) {
		return new Location(world, Double.parseDouble(w[at]), Double.parseDouble(w[at + 1]), Double.parseDouble(w[at + 2]));
	}

	/** MATERIAL[:DATA] */
	private static ItemStack item(String spec, int amount) {
		String[] parts = spec.split(":");
		return new ItemStack(Material.valueOf(parts[0].toUpperCase()), amount, parts.length > 1 ? Short.parseShort(parts[1]) : 0);
	}
}
