// Stand-in for the Bukkit 1.8.8 API: org.bukkit.Chunk, counted by the plug-in and nothing more.
package org.bukkit;

public interface Chunk {
}
