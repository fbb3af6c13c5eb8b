// Stand-in for Bukkit's BlockFace (stubs/).
package org.bukkit.block;

public enum BlockFace {
	UP
}
