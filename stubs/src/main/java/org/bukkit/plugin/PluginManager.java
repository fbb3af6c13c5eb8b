// Stand-in for Bukkit's PluginManager (stubs/): plugins by name, and events to @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	public final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getDeclaredMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) {
				m.setAccessible(true);
				handlers.add(new Object[] { listener, m });
			}
		}
	}

	/**
	 * Handlers are called in registration order, with EventHandler priority and ignoreCancelled
	 * ignored; Bukkit orders them by priority and returns nothing.
	 */
	public <E extends Event> E callEvent(E event) {
		for (Object[] handler : handlers) {
			Method m = (Method) handler[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				Server.safely(() -> m.invoke(handler[0], event));
			}
		}
		return event;
	}
}
