// Stand-in for Bukkit's LivingEntity (stubs/): health that damage lowers (no deaths), potions.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
	private double health = 20;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	public void damage(double amount) {
		health = Math.max(0, health - amount);
		Server.say("damage " + this + " " + amount + " health " + health);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		Server.say("potion " + getName() + " " + effect);
		return true;
	}
}
