// Stand-in for the Bukkit 1.8.8 API: org.bukkit.command.Command, with name, aliases and usage.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
	private final String name;
	private final List<String> aliases = new ArrayList<String>();
	private String usageMessage;

	protected Command(String name) {
		this.name = name;
		this.usageMessage = "/" + name;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() {
		return name;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public String getUsage() {
		return usageMessage;
	}

	public Command setUsage(String usage) {
		// A null usage is kept as null here; Bukkit stores an empty string.
		this.usageMessage = usage;
		return this;
	}
}
