// Stand-in for the Bukkit 1.8.8 API: org.bukkit.scheduler.BukkitTask.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitTask {
	Plugin getOwner();
}
