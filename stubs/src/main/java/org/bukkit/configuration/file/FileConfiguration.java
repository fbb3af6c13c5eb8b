// Stand-in for Bukkit's FileConfiguration (stubs/): dotted paths over a YAML file read and written
// with snakeyaml, falling back to the defaults that were added.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A missing file leaves load with nothing read, where Bukkit throws FileNotFoundException; a
 * default is found only under its full path, so contains on the parent of a default path is false
 * here, unlike Bukkit, whose defaults hold that parent section.
 */
public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	public class Options {
		private boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public Options options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	@SuppressWarnings("unchecked")
	private Object find(String path) {
		Object at = root;
		for (String key : path.split("\\.")) {
			if (!(at instanceof Map)) {
				return null;
			}
			at = ((Map<String, Object>) at).get(key);
		}
		return at;
	}

	/** The value at the path when it is of that type, else the default when that is. */
	private Object get(String path, Class<?> type) {
		Object value = find(path);
		if (type.isInstance(value)) {
			return value;
		}
		value = defaults.get(path);
		return type.isInstance(value) ? value : null;
	}

	public boolean contains(String path) {
		return get(path, Object.class) != null;
	}

	public String getString(String path) {
		Object value = get(path, Object.class);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path, Boolean.class));
	}

	public int getInt(String path) {
		Number value = (Number) get(path, Number.class);
		return value == null ? 0 : value.intValue();
	}

	public double getDouble(String path) {
		Number value = (Number) get(path, Number.class);
		return value == null ? 0 : value.doubleValue();
	}

	/** A null value removes the path. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> at = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = at.get(keys[i]);
			if (!(child instanceof Map)) {
				if (value == null) {
					return;
				}
				child = new LinkedHashMap<String, Object>();
				at.put(keys[i], child);
			}
			at = (Map<String, Object>) child;
		}
		if (value == null) {
			at.remove(keys[keys.length - 1]);
		} else {
			at.put(keys[keys.length - 1], value);
		}
	}

	public void load(File file) throws IOException {
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Map<String, Object> loaded = new Yaml().load(in);
				root = loaded == null ? new LinkedHashMap<>() : loaded;
			}
		}
	}

	/** With copyDefaults, the defaults missing from the file are written too. */
	public void save(File file) throws IOException {
		if (options.copyDefaults) {
			for (Map.Entry<String, Object> d : defaults.entrySet()) {
				if (find(d.getKey()) == null) {
					set(d.getKey(), d.getValue());
				}
			}
		}
		file.getParentFile().mkdirs();
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(style).dump(root, out);
		}
	}
}
