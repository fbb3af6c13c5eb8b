// Stand-in for Bukkit's Sound (stubs/).
package org.bukkit;

public enum Sound {
	ENDERMAN_TELEPORT, FIZZ, GLASS
}
