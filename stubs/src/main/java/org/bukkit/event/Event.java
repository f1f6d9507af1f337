// Stand-in for the Bukkit 1.8.8 API: org.bukkit.event.Event.
package org.bukkit.event;

public abstract class Event {
}
