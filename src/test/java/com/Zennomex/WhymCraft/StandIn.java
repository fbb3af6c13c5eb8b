package com.Zennomex.WhymCraft;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;

/**
 * Starts the stand-in server as the README does, in a fresh folder with the built WhymCraft.jar in
 * plugins/, feeds it console lines and returns what it prints.
 */
public class StandIn {

	public final File dir;

	/** config: the plugins/WhymCraft/config.yml there before the start, or null for none. */
	public StandIn(String config) throws Exception {
		dir = Files.createTempDirectory("whymcraft").toFile();
		File data = new File(dir, "plugins/WhymCraft");
		data.mkdirs();
		Files.copy(new File("WhymCraft.jar").toPath(), new File(dir, "plugins/WhymCraft.jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
		if(config != null) {
			write("plugins/WhymCraft/config.yml", config);
		}
	}

	/** One start of the server: the lines, then stop; returns its output. */
	public String run(String... lines) throws Exception {
		return run(null, lines);
	}

	/**
	 * As run(lines), but at each null line waits until the server has taken the lines before it,
	 * then calls pause (to change a file while the server runs).
	 */
	public String run(Callable<?> pause, String... lines) throws Exception {
		String server = new File(Bukkit.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-jar", server)
				.directory(dir).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
		StringBuilder seen = new StringBuilder();
		try(Writer in = new OutputStreamWriter(p.getOutputStream(), StandardCharsets.UTF_8)) {
			for(String line : lines) {
				if(line != null) {
					in.write(line + "\n");
					continue;
				}
				in.write("count AIR\n");
				in.flush();
				for(String l; !(l = out.readLine()).startsWith("count AIR");) {
					seen.append(l).append('\n');
				}
				pause.call();
			}
			in.write("stop\n");
		}
		for(String l; (l = out.readLine()) != null;) {
			seen.append(l).append('\n');
		}
		p.waitFor();
		return seen.toString();
	}

	public String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(dir, path).toPath()), StandardCharsets.UTF_8);
	}

	public void write(String path, String text) throws Exception {
		Files.write(new File(dir, path).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static void has(String out, String... parts) {
		for(String part : parts) {
			assertTrue("no \"" + part + "\" in:\n" + cut(out), out.contains(part));
		}
	}

	public static void hasNo(String out, String... parts) {
		for(String part : parts) {
			assertTrue("\"" + part + "\" in:\n" + cut(out), !out.contains(part));
		}
	}

	private static String cut(String out) {
		return out.length() > 4000 ? out.substring(0, 4000) + "\n…" : out;
	}
}
