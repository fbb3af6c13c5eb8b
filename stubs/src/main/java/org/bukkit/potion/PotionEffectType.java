// Stand-in for Bukkit's PotionEffectType (stubs/).
package org.bukkit.potion;

/**
 * Only three of Bukkit's effect types exist here.
 */
public class PotionEffectType {
	public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
	public static final PotionEffectType CONFUSION = new PotionEffectType("CONFUSION");
	public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
