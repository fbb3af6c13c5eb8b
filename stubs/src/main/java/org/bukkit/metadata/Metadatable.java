// Stand-in for Bukkit's Metadatable (stubs/): one value a key, as one plugin sets it.
package org.bukkit.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Metadatable {
	private final Map<String, MetadataValue> metadata = new LinkedHashMap<>();

	/**
	 * A new value replaces the old one whatever its plugin; Bukkit keeps one per plugin.
	 */
	public void setMetadata(String key, MetadataValue value) {
		metadata.put(key, value);
	}

	public List<MetadataValue> getMetadata(String key) {
		MetadataValue value = metadata.get(key);
		return value == null ? new ArrayList<MetadataValue>() : Collections.singletonList(value);
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	public Set<String> getMetadataKeys() {
		return metadata.keySet();
	}
}
