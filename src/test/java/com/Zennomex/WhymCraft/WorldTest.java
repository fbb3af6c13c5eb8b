/*
 * Checks world rules of the plugin through the server that StandIn starts. Gunpowder or TNT
 * smelted in a furnace explodes it with power 3 or 6 and yields one gunpowder, unless that source
 * is disallowed. Breaking sand, gravel or GRASS:1 can spawn silverfish. A portal lit by a player
 * holding the named Whym Stone gets a glass frame and water that does not flow. A hit chicken
 * targets the player.
 */
package com.Zennomex.WhymCraft;

import static com.Zennomex.WhymCraft.StandIn.has;
import static com.Zennomex.WhymCraft.StandIn.hasNo;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WorldTest {

	@Test
	public void gunpowderAndTntExplodeTheFurnaceByTheirOwnSizes() throws Exception {
		// STONE has no furnace rule here, so the third smelt prints no recipe.
		String out = new StandIn(null).run("smelt 5 64 5 SULPHUR", "smelt 5 64 5 TNT", "smelt 5 64 5 STONE");
		has(out, "explosion 5.0 64.0 5.0 3.0\nfurnace 5 64 5 gives 1 SULPHUR\n", "explosion 5.0 64.0 5.0 6.0\nfurnace 5 64 5 gives 1 SULPHUR\n",
				"\nno recipe\n");
	}
	
	@Test
	public void aDisallowedSourceGivesNothing() throws Exception {
		// Allow: false under the TNT source leaves the furnace with nothing and no blast.
		String out = new StandIn("WhymCraft:\n  Prefs:\n    CombFurnaces:\n      TNT:\n        Allow: false\n").run("smelt 5 64 5 TNT");
		has(out, "furnace 5 64 5 gives nothing");
		hasNo(out, "explosion");
	}
	
	@Test
	public void brokenSandAndGravelHostSilverfish() throws Exception {
		// Steve is entity #1, so the silverfish from the three breaks are #2 to #4, each at its
		// block.
		String out = new StandIn(CHANCE_1).run("join Steve", "set 1 64 1 SAND", "set 2 64 1 GRAVEL", "set 3 64 1 GRASS:1",
				"Steve break 1 64 1", "Steve break 2 64 1", "Steve break 3 64 1", "look 1 64 1");
		has(out, "spawned SILVERFISH #2 1.0 64.0 1.0", "spawned SILVERFISH #3 2.0 64.0 1.0", "spawned SILVERFISH #4 3.0 64.0 1.0",
				"block 1 64 1 AIR");
	}
	
	@Test
	public void otherBlocksAndTheSettingOffHostNone() throws Exception {
		// GRASS here has data 0, unlike the GRASS:1 of the test above, which hosts silverfish.
		String out = new StandIn(CHANCE_1).run("join Steve", "set 1 64 1 STONE", "set 2 64 1 GRASS", "Steve break 1 64 1",
				"Steve break 2 64 1", "look 1 64 1");
		// The six-space indent puts Allow: false beside Chance, under SilverfishChance.
		out += new StandIn(CHANCE_1 + "      Allow: false\n").run("join Steve", "set 1 64 1 SAND", "Steve break 1 64 1");
		has(out, "block 1 64 1 AIR");
		hasNo(out, "SILVERFISH");
	}
	
	@Test
	public void aWhymStonePortalTurnsToGlassAndStillWater() throws Exception {
		// The stone's display name must match exactly, colour codes included. The flow at the end
		// tests that the tagged portal water is held by BlockFromTo.
		String out = new StandIn(null).run("join Steve", "Steve give STONE 1 §b§l§oWhym Stone", "Steve portal 10 64 0", "look 10 64 0",
				"look 11 65 0", "look 11 66 0", "flow 11 65 0 11 65 1", "look 11 65 1");
		has(out, "[to Steve] §aPlayer verified.\n[to Steve] §d§o§lSomething §5§o§l§nmagical §d§o§lhappened!",
				"block 10 64 0 GLASS", "block 11 65 0 WATER [CreateWhymPortal, WhymPortal]", "block 11 66 0 PORTAL", "block 11 65 1 AIR");
	}
	
	@Test
	public void aPlainPortalAndWaterStayAsTheyAre() throws Exception {
		// Alex holds no Whym Stone, so the frame stays obsidian, and untagged water still flows.
		String out = new StandIn(null).run("join Alex", "Alex portal 0 64 5", "look 0 64 5", "look 1 65 5", "set 30 64 0 WATER",
				"flow 30 64 0 31 64 0", "look 31 64 0");
		has(out, "[to Alex] §aPlayer verified.", "block 0 64 5 OBSIDIAN", "block 1 65 5 PORTAL", "block 31 64 0 WATER");
		hasNo(out, "magical");
	}
	
	@Test
	public void aHitChickenTargetsThePlayer() throws Exception {
		// Steve attack n hits entity #n. The STONE at 5 63 0 lies under the second chicken, and
		// the last chicken floats above Steve.
		String out = new StandIn(null).run("join Steve", "spawn CHICKEN 2 64 0", "Steve attack 2", "set 5 63 0 STONE",
				"spawn CHICKEN 5 64 0", "Steve attack 3", "spawn SILVERFISH 8 64 0", "Steve attack 4",
				"spawn CHICKEN 0.5 68.5 0.5", "Steve attack 5");
		has(out, "target CHICKEN #2 Steve\ndamage CHICKEN #2 1.0", "target CHICKEN #3 Steve\ndamage CHICKEN #3 1.0", "damage SILVERFISH #4 1.0");
		// Only the chicken whose line down ends in the player's block warns the player
		has(out, "target CHICKEN #5 Steve\n[to Steve] §6Trigger get killed :(\n");
		assertEquals(out, 1, out.split("Trigger").length - 1);
		hasNo(out, "error:", "target SILVERFISH");
	}
	
	/**
	 * With Chance: 1, every break that can spawn a silverfish does in these tests.
	 */
	private static final String CHANCE_1 = "WhymCraft:\n  Prefs:\n    SilverfishChance:\n      Chance: 1\n";
	
}
