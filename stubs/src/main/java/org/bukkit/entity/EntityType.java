// Stand-in for Bukkit's EntityType (stubs/).
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ARROW, PRIMED_TNT, CHICKEN, SILVERFISH
}
