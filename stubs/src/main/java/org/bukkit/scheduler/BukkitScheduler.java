package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit: a task runs once its ticks (1 at least) pass. */
public class BukkitScheduler {

	private long now;
	private final Map<Runnable, Long> due = new LinkedHashMap<Runnable, Long>();

	/**
	 * Returns no task id, and rescheduling a Runnable replaces it, unlike Bukkit.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		due.put(task, now + Math.max(delay, 1));
	}

	public void tick(int count) {
		for (long end = now + count; now < end;) {
			now++;
			for (Runnable task : new ArrayList<Runnable>(due.keySet())) {
				if (due.get(task) == now) {
					due.remove(task);
					task.run();
				}
			}
		}
	}
}
