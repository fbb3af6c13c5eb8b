// Stand-in for Bukkit's BukkitScheduler (stubs/): tasks run on the ticks of the console's `tick`.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private static class Task {
		final Runnable work;
		final long period;
		long due;

		Task(Runnable work, long due, long period) {
			this.work = work;
			this.due = due;
			this.period = period;
		}
	}

	private final Map<Integer, Task> tasks = new TreeMap<>();
	private int lastId;
	private long now;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		return scheduleSyncDelayedTask(plugin, task, 0);
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	/** A delay under one tick runs the task on the next tick; a period of 0 runs it once. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, new Task(task, now + Math.max(delay, 1), period));
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	/** One tick: runs the tasks that are due, in the order they were scheduled. */
	public void tick() {
		now++;
		for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
			Task task = entry.getValue();
			if (tasks.get(entry.getKey()) == task && task.due <= now) {
				if (task.period > 0) {
					task.due += task.period;
				} else {
					tasks.remove(entry.getKey());
				}
				Server.safely(() -> {
					task.work.run();
					return null;
				});
			}
		}
	}
}
