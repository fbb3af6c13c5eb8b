// Stand-in for Bukkit's Plugin (stubs/).
package org.bukkit.plugin;

public abstract class Plugin {
	private String name;

	/** Called by the stand-in server as it loads the plugin. */
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
