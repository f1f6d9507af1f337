/*
 * Static holder for the plugin instance and the prefixes and messages shared by the plugin's chat
 * and console output.
 */
package spigot.wechselgeld.system.main;

import org.bukkit.plugin.Plugin;

public class Data {

	public static Plugin instance;

	public Data getInstance() {
		return this;
	}

	public static String getVersion = "2.6-Snapshot [> O-V2]";

	public static String getConsolePrefix = "§f§lCORE §8| §7";

	public static String getPrefix = "§8[§3⚔§8] §f§lCORE §8× §7";

	public static String getErrorPrefix = "§8[§c⚠§8] §f§lCORE §8× §7";

	/**
	 * Built once from getErrorPrefix when the class loads.
	 */
	public static String getNoPerms = getErrorPrefix + "Keine ausreichende Berechtigungen.";
}
