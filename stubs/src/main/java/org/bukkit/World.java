// Stand-in for the Bukkit 1.8.8 API: org.bukkit.World.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public interface World {
	String getName();

	List<Player> getPlayers();

	Chunk[] getLoadedChunks();
}
