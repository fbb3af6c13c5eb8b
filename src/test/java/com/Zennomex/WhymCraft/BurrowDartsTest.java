package com.Zennomex.WhymCraft;

import static com.Zennomex.WhymCraft.StandIn.has;
import static com.Zennomex.WhymCraft.StandIn.hasNo;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BurrowDartsTest {

	/** A STONE wall five blocks thick across the path, BEDROCK and DIRT beside it, then the lines. */
	private static String[] world(String... lines) {
		List<String> all = new ArrayList<String>(Arrays.asList("set 13 64 0 BEDROCK", "set 13 66 0 DIRT"));
		for(int x = 20; x <= 24; x++) {
			for(int y = 62; y <= 68; y++) {
				for(int z = -3; z <= 3; z++) {
					all.add("set " + x + " " + y + " " + z + " STONE");
				}
			}
		}
		all.addAll(Arrays.asList(lines));
		return all.toArray(new String[0]);
	}
	
	private static int explosions(String out) {
		return out.split("\nexplosion ").length - 1;
	}
	
	@Test
	public void dartsBlastAndBurrowEachTickUntilTheHit() throws Exception {
		String out = new StandIn(null).run(world("join Steve op", "Steve give TNT 64", "Steve shoot 3 0 0", "tick 20",
				"look 13 64 0", "look 13 66 0", "Steve inventory"));
		has(out, "explosion 0.5 65.62", " 1.0\n", "drop 1 DIRT 13.0 66.0 0.0", "block 13 64 0 BEDROCK", "block 13 66 0 AIR",
				"[broadcast] §aArrow hit event.\n[broadcast] §bScheduler active.\n[broadcast] §aThe block type is: §bSTONE\n");
		// From the fifth tick to the hit on the seventh: three blasts, one TNT each, then none
		assertEquals(out, 3, explosions(out));
		has(out, "inventory Steve [61 TNT]");
	}
	
	@Test
	public void eachDartStopsOnItsOwnHit() throws Exception {
		// The first dart hits on the seventh tick; the second, shot up on the second, flies on
		String out = new StandIn(null).run(world("join Steve op", "Steve give TNT 64", "Steve shoot 3 0 0", "tick 2", "Steve shoot 0 3 0",
				"tick 20"));
		assertEquals(out, 3 + 16, explosions(out));
		hasNo(out, "error:");
	}
	
	@Test
	public void withoutBlastsTheBurrowStillFollowsTheDart() throws Exception {
		String out = new StandIn("WhymCraft:\n  Prefs:\n    BurrowDarts:\n      Explosions:\n        Allow: false\n").run(world("join Steve op",
				"Steve give TNT 64", "Steve shoot 3 0 0", "tick 20", "look 13 66 0"));
		has(out, "block 13 66 0 AIR");
		hasNo(out, "explosion");
	}
	
	@Test
	public void creativeDartsTakeNoTntAndPlainArrowsDoNothing() throws Exception {
		String out = new StandIn(null).run(world("join Steve op", "Steve gamemode creative", "Steve give TNT 64", "Steve shoot 3 0 0",
				"tick 20", "Steve inventory"));
		assertEquals(out, 3, explosions(out));
		has(out, "inventory Steve [64 TNT]");
		// Alex has no TNT, Bob no permission
		out = new StandIn(null).run(world("join Alex op", "join Bob", "Bob give TNT 64", "Alex shoot 3 0 0", "Bob shoot 3 0 0", "tick 20",
				"Bob inventory"));
		has(out, "§aThe block type is: §bSTONE", "inventory Bob [64 TNT]");
		hasNo(out, "explosion");
	}
	
}
