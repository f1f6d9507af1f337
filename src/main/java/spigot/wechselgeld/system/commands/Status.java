/*
 * Reports server status to a player holding the status permission, chosen by one case-insensitive
 * argument: recent TPS, each loaded world with its player and loaded-chunk counts, or server facts
 * including RAM use read through RAM. Each report is framed by the same header and footer lines
 * with blank lines around the body. A wrong argument count or an unknown subcommand prints the
 * help line and returns false, and so does a console sender.
 */
package spigot.wechselgeld.system.commands;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import spigot.wechselgeld.system.main.Data;
import spigot.wechselgeld.system.methoden.RAM;

public class Status implements CommandExecutor {
	private String help = Data.getErrorPrefix + "§cNutze: /Status <TPS/Worlds/Server>";
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("wntd.core.status")) {
				if(args.length == 1) {
					 if(args[0].equalsIgnoreCase("TPS")) {
						// recentTps holds the server's moving tick-rate averages, and index 0 is
						// the shortest window, the one-minute average.
						double tps = MinecraftServer.getServer().recentTps[0];
						player.sendMessage("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
						player.sendMessage("");
						// Rounds to two decimals and caps at 20.0 because the average can read
						// slightly above the target rate; e.g. 19.987 becomes 19.99, and 20.034
						// becomes 20.03 and is then capped to 20.0.
						player.sendMessage("§7TPS: §3" + Math.min(Math.round(tps * 100.0)/100.0, 20.0));
						player.sendMessage("");
						player.sendMessage("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
						return true;
					} else if (args[0].equalsIgnoreCase("Worlds")) {
						player.sendMessage("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
						player.sendMessage("");
						player.sendMessage("§7Welten, welche geladen sind:");
						player.sendMessage("");
						for(World world : Bukkit.getWorlds()) {
							// Player count covers only players currently in this world, and the
							// chunk count is the length of the loaded-chunk array at the moment of
							// the call.
							player.sendMessage("§7➥ §3" + world.getName() + " §8× §3" + world.getPlayers().size() + " Spieler. §8» §3" + world.getLoadedChunks().length + " Geladene Chunks.");
						}
						player.sendMessage("");
						player.sendMessage("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
						return true;
					} else if(args[0].equalsIgnoreCase("Server")) {
						player.sendMessage("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
						player.sendMessage("");
						player.sendMessage("§7Maximale Spieler: §3" + player.getServer().getMaxPlayers());
						player.sendMessage("§7Benutzter RAM: §3" + RAM.getUsedRam() + "MB/" + RAM.getMaxRam() + "MB");
						player.sendMessage("§7Bukkit Version: §3" + player.getServer().getBukkitVersion());
						player.sendMessage("§7Default Gamemode: §3" + player.getServer().getDefaultGameMode());
						player.sendMessage("§7Online Modus: §3" + player.getServer().getOnlineMode());
						player.sendMessage("");
						player.sendMessage("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
						return true;
					} else {
						sender.sendMessage(help);
						// Returning false makes Bukkit also print the command's usage from the
						// plugin description after this help line.
						return false;
					}
				} else {
					sender.sendMessage(help);
					return false;
				}
			} else {
				player.sendMessage(Data.getNoPerms);
				// Returns true here, so a missing permission shows only the no-permission message
				// and no usage text.
				return true;
			}
		} else {
			sender.sendMessage(Data.getConsolePrefix + "Du bist kein Spieler.");
			return false;
		}
	}
}
