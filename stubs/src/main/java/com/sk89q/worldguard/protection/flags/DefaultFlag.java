// Stand-in for WorldGuard's DefaultFlag (stubs/).
package com.sk89q.worldguard.protection.flags;

public class DefaultFlag {
	public static final DefaultFlag TNT = new DefaultFlag();
}
