/*
 * Checks the plugin's answer to an explosion at 0 64 0. Living things near it, player or mob, are
 * made invisible, take a huge damage and leave smoke, while the chicken at 10 64 10 is spared.
 * With shockwaves on, glass shatters a few ticks later and players are stunned. A region denying
 * TNT blocks all of it.
 */
package com.Zennomex.WhymCraft;

import static com.Zennomex.WhymCraft.StandIn.has;
import static com.Zennomex.WhymCraft.StandIn.hasNo;

import org.junit.Test;

public class ExplosionTest {

	private static final String SHOCKWAVES = "WhymCraft:\n  Prefs:\n    Shockwaves:\n      Shatter:\n        Chance: 1\n      Stun:\n        Allow: true\n";

	/**
	 * Steve is entity #1 and the chickens are #2 and #3, so #3 is the one too far away to be hit.
	 */
	private static final String[] WORLD = { "join Steve", "spawn CHICKEN 1 64 1", "spawn CHICKEN 10 64 10", "set 3 64 0 GLASS" };

	@Test
	public void anExplosionIncineratesTheLivingNearIt() throws Exception {
		String out = new StandIn(null).run(WORLD[0], WORLD[1], WORLD[2], "explode 0 64 0");
		has(out, "[broadcast] Player!\n[to Steve] §4You were incinerated.\n[broadcast] §eSteve was incinerated.\n"
				+ "potion Steve INVISIBILITY 999999999 999999999\ndamage PLAYER #1 1.0E24 health 0.0\neffect SMOKE 0.5 64.0 0.5\n",
				"potion CHICKEN #2 INVISIBILITY", "damage CHICKEN #2 1.0E24", "effect SMOKE 1.0 64.0 1.0");
		hasNo(out, "damage CHICKEN #3", "potion CHICKEN #3");
	}
	
	@Test
	public void itsShockwaveShattersGlassAndStunsPlayers() throws Exception {
		// The glass is still there after nine ticks and gone after the tenth, so the shatter is
		// delayed.
		String out = new StandIn(SHOCKWAVES).run(WORLD[0], WORLD[1], WORLD[2], WORLD[3], "explode 0 64 0", "tick 9", "look 3 64 0",
				"tick", "look 3 64 0");
		has(out, "block 3 64 0 GLASS", "sound GLASS 3.0 64.0 0.0", "block 3 64 0 AIR", "particle Steve blockdust_20_0 100 3.0 64.0 0.0",
				"potion Steve CONFUSION 5 2\npotion Steve SLOW 5 2\n");
	}
	
	@Test
	public void aRegionDenyingTntIsSpared() throws Exception {
		// The region box covers the explosion, the glass and both nearby entities.
		String out = new StandIn(SHOCKWAVES).run(WORLD[0], WORLD[1], WORLD[2], WORLD[3], "region -20 0 -20 20 128 20", "explode 0 64 0",
				"tick 10", "look 3 64 0");
		has(out, "block 3 64 0 GLASS");
		hasNo(out, "incinerated", "1.0E24", "particle", "sound GLASS", "potion");
	}
	
}
