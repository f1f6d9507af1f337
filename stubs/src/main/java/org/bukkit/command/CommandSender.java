// Stand-in for the Bukkit 1.8.8 API: org.bukkit.command.CommandSender.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
	void sendMessage(String message);

	Server getServer();

	String getName();

	boolean isOp();

	boolean hasPermission(String name);
}
