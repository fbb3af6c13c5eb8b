/*
 * Drives /tpnear and /config through the server that StandIn starts, and checks both the messages
 * and the config files left on disk. The config tests work on plugins/<name>/config.yml in the
 * StandIn folder. One of them edits that file in the middle of a run, through the pause callback
 * of StandIn.run. The backup test calls ConfigCmd directly against the working directory.
 */
package com.Zennomex.WhymCraft;

import static com.Zennomex.WhymCraft.StandIn.has;
import static com.Zennomex.WhymCraft.StandIn.hasNo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Zennomex.WhymCraft.Commands.ConfigCmd;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class CommandsTest {

	@Test
	public void tpnearTakesThePlayerNearTheOtherOne() throws Exception {
		// In order: a valid target, no argument, a name that is not online, and the console.
		String out = new StandIn(null).run("join Steve op", "join Alex op", "Alex move 20.5 70 30.5", "Steve /tpnear Alex",
				"Steve /tpnear", "Steve /tpnear Nobody", "/tpnear Alex");
		Matcher to = Pattern.compile("teleport Steve (\\S+) (\\S+) (\\S+)").matcher(out);
		assertTrue(out, to.find());
		// The teleport may land anywhere within 5 blocks of Alex on x and z, but at exactly his
		// height.
		assertTrue(Math.abs(Double.parseDouble(to.group(1)) - 20.5) <= 5);
		assertEquals(70, Double.parseDouble(to.group(2)), 0);
		assertTrue(Math.abs(Double.parseDouble(to.group(3)) - 30.5) <= 5);
		// The usage follows each error, not the teleport
		has(out, "[to Steve] §3Teleporting nearby §bAlex.\n[to Steve] §4Error: §6Too few arguments!\n",
				"[to Steve] §4Error: §6Too few arguments!\n[to Steve] /tpnear <player>",
				"[to Steve] §4Error: §6No player by that name online.\n[to Steve] /tpnear <player>",
				"[to Steve] /tpnear <player>\n[to console] /tpnear <player>\n");
	}
	
	@Test
	public void configWritesAndReadsConfigYml() throws Exception {
		StandIn server = new StandIn(null);
		// A second plugin folder shows that the last write reaches plugins/Other and not
		// WhymCraft's file.
		new File(server.dir, "plugins/Other").mkdirs();
		server.write("plugins/Other/config.yml", "a: 1\n");
		String out = server.run("/config write WhymCraft WhymCraft.Prefs.TeleportNear.Range 9", "/config write WhymCraft Some.New.Path 5 new",
				"/config write Other a 2");
		has(server.read("plugins/Other/config.yml"), "a: '2'");
		hasNo(server.read("plugins/WhymCraft/config.yml"), "a: '2'");
		has(out, "§8[§6Conig Manager§8]: §3Path modified.", "§3Error, \n[to console] §8[§6Conig Manager§8]: §3Path added.");
		// Values are written as strings, so 9 reads back as '9', and the path added with "new"
		// ends in Path: '5'.
		has(server.read("plugins/WhymCraft/config.yml"), "Range: '9'", "Path: '5'");
		out = server.run("/config write WhymCraft Some.New.Path #remove", "/config write Nope a b", "/config read WhymCraft",
				"/config", "/config help", "/config ?");
		hasNo(server.read("plugins/WhymCraft/config.yml"), "Path:");
		has(out, "§3Path removed.", "§4Config in folder: \"§cNope§4\" doesn't exist!", "§3--- §bWHYMCRAFT.YML START §3---",
				"§3Line 1:     §fWhymCraft:\n", "§3Line 5:     §f      Material:§a GLASS\n", "§3--- §bWHYMCRAFT.YML END §3---",
				"§3--- §bCONFIG EDITOR HELP §3---");
		// Three commands of the second run print this usage line once each.
		assertEquals(3, out.split("§b/config read <Plugin name>").length - 1);
	}
	
	@Test
	public void configReloadTakesInAHandEditedFile() throws Exception {
		StandIn server = new StandIn(null);
		// The null line makes run wait until the first write is done, and only then is Hand: 1
		// added by hand. So that write errors, and after /config reload the write of 3 modifies
		// the path.
		String out = server.run(() -> {
			server.write("plugins/WhymCraft/config.yml", server.read("plugins/WhymCraft/config.yml") + "Hand: 1\n");
			return null;
		}, "/config write WhymCraft Hand 2", null, "/config reload", "/config write WhymCraft Hand 3", "/config reload on",
				"/config reload off", "/config reload x");
		assertTrue(out, out.indexOf("§3Error, ") < out.indexOf("§3Path modified."));
		// Only "reload x" is refused with the usage
		assertEquals(out, 1, out.split("\\[to console\\] /config ").length - 1);
	}
	
	@Test
	public void backupConfigCopiesConfigYmlBesideIt() throws Exception {
		// The test expects BackupConfig to copy plugins/<name>/config.yml under the working
		// directory, not under a StandIn folder, so the file is made here.
		File folder = new File("plugins/WhymCraft");
		folder.mkdirs();
		Files.write(new File(folder, "config.yml").toPath(), "a: 1\n".getBytes());
		new ConfigCmd().BackupConfig(null, "WhymCraft", null);
		assertEquals("a: 1\n", new String(Files.readAllBytes(new File(folder, ".backup_config.yml").toPath())));
	}
	
}
