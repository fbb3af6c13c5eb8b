package com.Zennomex.WhymCraft;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.commons.io.IOUtils;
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
		String server = new File(Bukkit.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-jar", server)
				.directory(dir).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		try(OutputStream in = p.getOutputStream()) {
			in.write((String.join("\n", lines) + "\nstop\n").getBytes(StandardCharsets.UTF_8));
		}
		String out = new String(IOUtils.toByteArray(p.getInputStream()), StandardCharsets.UTF_8);
		p.waitFor();
		return out;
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
