// Stand-in for the Bukkit 1.8.8 API: org.bukkit.Sound, the sound the plug-in plays.
package org.bukkit;

public enum Sound {
	ANVIL_LAND
}
