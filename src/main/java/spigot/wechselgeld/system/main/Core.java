/*
 * Plugin entry point: onEnable stores the instance in Data.instance, prints a console startup
 * banner with the current heap use, registers seven event listeners plus the packet hooks in
 * AntiCrash, and binds eleven command executors. onDisable saves player data and prints a farewell
 * banner. Other classes reach the running plugin through getInstance, which reads the same
 * Data.instance field.
 */
package spigot.wechselgeld.system.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import spigot.wechselgeld.system.commands.Enchant;
import spigot.wechselgeld.system.commands.Fly;
import spigot.wechselgeld.system.commands.GM;
import spigot.wechselgeld.system.commands.Head;
import spigot.wechselgeld.system.commands.Heal;
import spigot.wechselgeld.system.commands.ID;
import spigot.wechselgeld.system.commands.IP;
import spigot.wechselgeld.system.commands.KickAll;
import spigot.wechselgeld.system.commands.Status;
import spigot.wechselgeld.system.commands.Vanish;
import spigot.wechselgeld.system.commands.Workbench;
import spigot.wechselgeld.system.extras.AntiCrash;
import spigot.wechselgeld.system.listener.ChatListener;
import spigot.wechselgeld.system.listener.CommandListener;
import spigot.wechselgeld.system.listener.JoinListener;
import spigot.wechselgeld.system.listener.LoginListener;
import spigot.wechselgeld.system.listener.PlayerKickListener;
import spigot.wechselgeld.system.listener.ReloadListener;
import spigot.wechselgeld.system.listener.UnknownCommandListener;
import spigot.wechselgeld.system.methoden.RAM;

public class Core extends JavaPlugin {

	/**
	 * Returns null until onEnable has run, since Data.instance is only assigned there.
	 */
	public static Plugin getInstance() {
		return Data.instance;
	}

	public void onEnable() {
		// Assigned before any listener or executor is created, so any of them that calls
		// getInstance gets the plugin rather than null.
		Data.instance = this;

		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§bAlle benoetigten Dateien, APIs & Code geladen.");
		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§7Vielen Dank fuer die benutzung von wantedCore.");
		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§7Besuche uns auf Twitter! §f@§bsamplestudioDE");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§7Plugin " + ChatColor.GOLD + "von samplecoder" + "§7, "
				+ ChatColor.GREEN + "veroeffentlicht von samplestudio.");
		Bukkit.getConsoleSender().sendMessage(
				Data.getConsolePrefix + "§7Sage uns, was wir besser machen koennen! Kontaktdaten mit /wntddev kontakt.");
		Bukkit.getConsoleSender().sendMessage("");
		// RAM.getUsedRam gives the heap in use as whole megabytes, already as a String.
		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§7Verbrauchter RAM beim Starten: §c" + RAM.getUsedRam()
				+ "MB");

		// Each listener is a fresh instance bound to this plugin; Bukkit unregisters them when the
		// plugin is disabled.
		Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
		Bukkit.getPluginManager().registerEvents(new ChatListener(), this);
		Bukkit.getPluginManager().registerEvents(new LoginListener(), this);
		// ReloadListener extends Vanish, so this is a separate Vanish object from the one set as
		// the Vanish command executor below.
		Bukkit.getPluginManager().registerEvents(new ReloadListener(), this);
		Bukkit.getPluginManager().registerEvents(new CommandListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerKickListener(), this);
		Bukkit.getPluginManager().registerEvents(new UnknownCommandListener(), this);
		AntiCrash.registerListenPackets();

		// getCommand returns null for a name missing from the plugin description, so each of these
		// eleven names must be declared there or setExecutor throws a NullPointerException.
		getCommand("ID").setExecutor(new ID());
		getCommand("IP").setExecutor(new IP());
		getCommand("GM").setExecutor(new GM());
		getCommand("Fly").setExecutor(new Fly());
		getCommand("Heal").setExecutor(new Heal());
		getCommand("Status").setExecutor(new Status());
		getCommand("Vanish").setExecutor(new Vanish());
		getCommand("Kickall").setExecutor(new KickAll());
		getCommand("Enchant").setExecutor(new Enchant());
		getCommand("Workbench").setExecutor(new Workbench());
		getCommand("Kopf").setExecutor(new Head());
	}

	public void onDisable() {
		// savePlayers writes every online player's data first; everything after it only prints to
		// the console.
		Bukkit.savePlayers();
		Bukkit.getConsoleSender().sendMessage("");
		// The following lines draw ASCII-art text, one row per message, each after the console
		// prefix.
		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§7______               ");
		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§7| ___ \\             ");
		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§7| |_/ /_   _  ___    ");
		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§7| ___ \\ | | |/ _ \\ ");
		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§7| |_/ / |_| |  __/   ");
		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§7\\____/ \\__, |\\___|");
		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§7        __/ |        ");
		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§7       |___/         ");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§7Ciao Kakao.");
		Bukkit.getConsoleSender().sendMessage(Data.getConsolePrefix + "§7Vielen Dank fuer die Benutzung von " + ChatColor.GOLD
				+ "wantedCore" + "§7.");
		Bukkit.getConsoleSender().sendMessage("");
	}
}
