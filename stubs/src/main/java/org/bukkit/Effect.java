// Stand-in for Bukkit's Effect (stubs/).
package org.bukkit;

public enum Effect {
	SMOKE
}
