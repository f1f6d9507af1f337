// Stand-in for the Bukkit 1.8.8 API: org.bukkit.Server, the members the plug-in and the stand-in server call.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpMap;
import org.bukkit.plugin.PluginManager;

public interface Server {
	ConsoleCommandSender getConsoleSender();

	PluginManager getPluginManager();

	Player getPlayer(String name);

	Collection<? extends Player> getOnlinePlayers();

	int broadcastMessage(String message);

	void reload();

	void savePlayers();

	List<World> getWorlds();

	HelpMap getHelpMap();

	int getMaxPlayers();

	String getBukkitVersion();

	GameMode getDefaultGameMode();

	boolean getOnlineMode();

	PluginCommand getPluginCommand(String name);
}
