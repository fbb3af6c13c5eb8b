// Stand-in for Bukkit's MetadataValue (stubs/).
package org.bukkit.metadata;

public class MetadataValue {
	private final Object value;

	public MetadataValue(Object value) {
		this.value = value;
	}

	/**
	 * Only Boolean true counts; Bukkit also converts numbers and strings.
	 */
	public boolean asBoolean() {
		return Boolean.TRUE.equals(value);
	}

	public int asInt() {
		return ((Number) value).intValue();
	}

	public double asDouble() {
		return ((Number) value).doubleValue();
	}

	public float asFloat() {
		return ((Number) value).floatValue();
	}
}
