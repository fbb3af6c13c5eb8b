// Stand-in for Bukkit's Material (stubs/): the types WhymCraft and its tests name, with their ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), BEDROCK(7), WATER(8), SAND(12), GRAVEL(13), GLASS(20), TNT(46),
	OBSIDIAN(49), ICE(79), GLOWSTONE(89), PORTAL(90), REDSTONE_LAMP_OFF(123), REDSTONE_LAMP_ON(124),
	SULPHUR(289), INK_SACK(351);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
