/*
 * Kicks every online player who lacks the stay permission, with either no reason or a one-word
 * reason shown in upper case, while players holding the stay permission remain online and get a
 * chat notice instead. Only players with the kickall permission may run it, and the console is
 * refused.
 */
package spigot.wechselgeld.system.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import spigot.wechselgeld.system.main.Data;

public class KickAll implements CommandExecutor {
	/**
	 * Shown when more than one argument is given, because the reason is read from args[0] alone.
	 */
	private String help = Data.getErrorPrefix + "§cNutze: /kickall (<Grund>)";
	private String permission = "wntddev.core.kickall";
	private String stayperm = "wntddev.core.kickall.stay";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission(permission)) {
				if(args.length == 0) {
					// The issuing player is part of this loop too, so they are kicked as well
					// unless they hold stayperm.
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(!all.hasPermission(stayperm)) {
							all.kickPlayer("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=§r\n\n§cAlle Spieler wurden vom Server geworfen.\n§7§oEs wurde hierfür kein Grund angegeben.\n\n§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
						} else {
							all.sendMessage(Data.getPrefix + "§7Es wurden alle Spieler vom Server gekickt. Es wurde hierfür kein Grund angegeben.");
						}
					}
				} else if(args.length == 1) {
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(!all.hasPermission(stayperm)) {
							// Example: /kickall wartung shows the reason as WARTUNG, while a
							// reason containing spaces arrives as several args and falls to the
							// help branch.
							all.kickPlayer("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=§r\n\n§cAlle Spieler wurden vom Server geworfen.\n§7Grund §8» §3" + args[0].toUpperCase() + "\n\n§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
						} else {
							all.sendMessage(Data.getPrefix + "§7Es wurden alle Spieler vom Server gekickt. Es wurde hierfür §3" + args[0].toUpperCase() + " §7als Grund angegeben.");
						}
					}
					return true;
				} else {
					player.sendMessage(help);
				}
			} else {
				player.sendMessage(Data.getNoPerms);
			}
		} else {
			sender.sendMessage(Data.getConsolePrefix + "Du bist kein Spieler.");
		}
		// Every path ends with true, so Bukkit never adds the usage text from the plugin
		// description for this command.
		return true;
	}
}
