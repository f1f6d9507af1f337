// Stand-in for the Bukkit 1.8.8 API: org.bukkit.scheduler.BukkitRunnable, queued on the stand-in server for its next tick.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	public BukkitTask runTask(Plugin plugin) {
		return ((CraftServer) Bukkit.getServer()).runTask(plugin, this);
	}
}
