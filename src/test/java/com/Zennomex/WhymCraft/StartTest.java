/*
 * Starts the server once with no config, then checks the smelting and shaped recipes the plugin
 * registers and the default config.yml it writes.
 */
package com.Zennomex.WhymCraft;

import static com.Zennomex.WhymCraft.StandIn.has;

import org.junit.Test;

public class StartTest {

	@Test
	public void startWritesTheDefaultsAndAddsTheRecipes() throws Exception {
		StandIn server = new StandIn(null);
		// The recipes command prints each registered recipe, which the has checks below match.
		String out = server.run("recipes");
		has(out, "furnace SULPHUR -> 1 SULPHUR", "furnace TNT -> 1 SULPHUR", "shaped SSS/SOS/SSS {S=SAND, O=INK_SACK:1} -> 8 SAND:1");
		// The second default of Stun.Allow, false, is the one written
		has(server.read("plugins/WhymCraft/config.yml"), "Material: GLASS", "Stun:\n        Allow: false");
	}
	
}
