// Stand-in for Bukkit's World (stubs/): blocks that keep their metadata, and the entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Map<String, Block> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}

	public int count(Material type) {
		int n = 0;
		for (Block b : blocks.values()) {
			if (b.getType() == type) {
				n++;
			}
		}
		return n;
	}

	public <E extends Entity> E addEntity(E entity) {
		entities.add(entity);
		Server.say("spawned " + entity + " " + entity.getLocation());
		return entity;
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		if (type == EntityType.CHICKEN) {
			return addEntity(new Chicken(loc));
		}
		return addEntity(type == EntityType.PRIMED_TNT ? new Entity(type, loc) : new Creature(type, loc));
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		Server.say("sound " + sound + " " + loc);
	}

	/** The data must be of the effect's data type, as the game checks. */
	public <T> void playEffect(Location loc, Effect effect, T data) {
		if (data != null && !effect.getData().isInstance(data)) {
			throw new IllegalArgumentException("wrong data for " + effect + ": " + data);
		}
		Server.say("effect " + effect + " " + loc);
	}

	/** An explosion with no source entity: EntityExplodeEvent with none, yield 0.3. */
	public boolean createExplosion(Location loc, float power) {
		// It only prints and fires the event; unlike Bukkit, no block breaks and no entity is
		// hurt.
		Server.say("explosion " + loc + " " + power);
		Bukkit.getPluginManager().callEvent(new EntityExplodeEvent(null, loc, 0.3f));
		return true;
	}

	/**
	 * Nothing is spawned and no Item is returned, unlike Bukkit's dropItem.
	 */
	public void dropItem(Location loc, ItemStack item) {
		Server.say("drop " + item + " " + loc);
	}
}
