package com.Zennomex.WhymCraft;

import static com.Zennomex.WhymCraft.StandIn.has;
import static com.Zennomex.WhymCraft.StandIn.hasNo;

import org.junit.Test;

public class WorldTest {

	@Test
	public void gunpowderAndTntExplodeTheFurnaceByTheirOwnSizes() throws Exception {
		String out = new StandIn(null).run("smelt 5 64 5 SULPHUR", "smelt 5 64 5 TNT", "smelt 5 64 5 STONE");
		has(out, "explosion 5.0 64.0 5.0 3.0\nfurnace 5 64 5 gives 1 SULPHUR\n", "explosion 5.0 64.0 5.0 6.0\nfurnace 5 64 5 gives 1 SULPHUR\n",
				"\nno recipe\n");
	}
	
	@Test
	public void aDisallowedSourceGivesNothing() throws Exception {
		String out = new StandIn("WhymCraft:\n  Prefs:\n    CombFurnaces:\n      TNT:\n        Allow: false\n").run("smelt 5 64 5 TNT");
		has(out, "furnace 5 64 5 gives nothing");
		hasNo(out, "explosion");
	}
	
}
