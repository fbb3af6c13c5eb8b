/*
 * Checks /blockshield on the server started by StandIn. An op toggles a ball of shield blocks
 * around himself that is rebuilt as he moves, and mobs in it are pushed and hurt. The console and
 * players without the permission get only the usage.
 */
package com.Zennomex.WhymCraft;

import static com.Zennomex.WhymCraft.StandIn.has;
import static com.Zennomex.WhymCraft.StandIn.hasNo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class BlockShieldTest {

	@Test
	public void shieldTogglesAndFollowsTheMovingPlayer() throws Exception {
		String out = new StandIn(null).run("join Steve op", "spawn CHICKEN 3 64 0", "Steve /blockshield",
				"Steve move 1.5 64 0.5", "Steve move 2.5 64 0.5", "count GLASS", "look 1 68 0",
				"Steve move 3.5 64 0.5", "count GLASS", "Steve /blockshield", "Steve move 4.5 64 0.5", "count GLASS");
		// The look at 1 68 0 comes while Steve stands at 2.5 64 0.5, so that block belongs to the
		// ball placed around that spot and carries the SteveForceField metadata.
		has(out, "[to Steve] §bBlock Shield activated.\nsound ENDERMAN_TELEPORT", "[to Steve] §bBlock Shield deactivated.\nsound FIZZ",
				"velocity CHICKEN #2 ", "damage CHICKEN #2 1.0", "block 1 68 0 GLASS [SteveForceField]");
		// The three count lines come in the order of the three count commands: after the second
		// move, after the third move, and after the shield is off.
		Matcher counts = Pattern.compile("count GLASS (\\d+)").matcher(out);
		int[] glass = new int[3];
		for(int i = 0; i < 3; i++) {
			assertTrue(out, counts.find());
			glass[i] = Integer.parseInt(counts.group(1));
		}
		// A count of 0 would make the two equalities below pass without any shield having been
		// placed.
		assertTrue(glass[0] > 0);
		// The next move replaces the ball, and with the shield off nothing more is placed
		assertEquals(glass[0], glass[1]);
		assertEquals(glass[1], glass[2]);
		// A shield of a block that has drops goes without them
		out = new StandIn("WhymCraft:\n  Prefs:\n    BlockShield:\n      Material: STONE\n").run("join Steve op", "Steve /blockshield",
				"Steve move 1.5 64 0.5", "Steve move 2.5 64 0.5", "look 1 68 0", "Steve move 3.5 64 0.5");
		has(out, "block 1 68 0 STONE [SteveForceField]");
		hasNo(out, "drop ");
	}
	
	@Test
	public void consoleAndPlayersWithoutThePermissionGetTheUsage() throws Exception {
		// The console is refused before the permission check, and Alex joins without op, so
		// neither run turns the shield on.
		String out = new StandIn(null).run("/blockshield", "join Alex", "Alex /blockshield");
		has(out, "[to console] §4Error: §cYou must be a player.\n[to console] /blockshield", "[to Alex] /blockshield");
		hasNo(out, "activated");
	}
	
}
