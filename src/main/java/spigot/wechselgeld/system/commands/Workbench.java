/*
 * Opens a crafting-table window for a player who holds wntd.core.status, the same node Status
 * checks, after sending a chat and action-bar notice; a missing permission gets the no-permission
 * message, and console senders are refused with false.
 */
package spigot.wechselgeld.system.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import spigot.wechselgeld.system.main.Data;
import spigot.wechselgeld.system.methoden.Actionbar;

public class Workbench implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("wntd.core.status")) {
				player.sendMessage(Data.getPrefix + "Du hast eine Werkbank geöffnet.");
				Actionbar.send(player, Data.getPrefix + "Werkbank geöffnet.");
				// A null location opens the window at the player's own position, and force=true
				// opens it even though no workbench block is there.
				player.openWorkbench(null, true);
				return true;
			} else {
				player.sendMessage(Data.getNoPerms);
				return true;
			}
		} else {
			sender.sendMessage(Data.getConsolePrefix + "Du bist kein Spieler.");
			return false;
		}
	}
}
