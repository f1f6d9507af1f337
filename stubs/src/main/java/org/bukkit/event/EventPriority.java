// Stand-in for the Bukkit 1.8.8 API: org.bukkit.event.EventPriority, called from first to last.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
