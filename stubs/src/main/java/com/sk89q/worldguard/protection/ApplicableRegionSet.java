// Stand-in for WorldGuard's ApplicableRegionSet (stubs/).
package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.protection.flags.DefaultFlag;

public class ApplicableRegionSet {
	private final boolean tntDenied;

	public ApplicableRegionSet(boolean tntDenied) {
		this.tntDenied = tntDenied;
	}

	public boolean allows(DefaultFlag flag) {
		// Any flag other than TNT is always allowed here.
		return !(flag == DefaultFlag.TNT && tntDenied);
	}
}
