// Stand-in for the Bukkit 1.8.8 API: org.bukkit.ChatColor, the colours the plug-in names.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
