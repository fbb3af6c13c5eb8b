// Stand-in for Bukkit's FixedMetadataValue (stubs/).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue extends MetadataValue {
	public FixedMetadataValue(Plugin owner, Object value) {
		super(value);
	}
}
