/*
 * Switches the sender's game mode. With no argument it flips between creative and survival. With
 * one argument it sets the mode named by number or by English or German name. Console senders are
 * refused. The permitted no-argument path returns early for every mode, so all other cases fall
 * through to the one-argument parser or to the help and no-permission messages.
 */
package spigot.wechselgeld.system.commands;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import spigot.wechselgeld.system.main.Data;
import spigot.wechselgeld.system.methoden.Actionbar;

public class GM implements CommandExecutor {
		
		/**
		 * Sent for an unknown mode name, or for a wrong argument count when the sender has the
		 * permission.
		 */
		private String help = Data.getErrorPrefix + "\u00a7cNutze: /gm (<0, 1, 2, 3>)";
		private String permission = "wntd.core.gamemode";
		
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			if(cmd.getName().equalsIgnoreCase("gm") || cmd.getAliases().add("gamemode")) {
				
				if(sender instanceof Player) {
					
					Player p = (Player) sender;
				
					if(args.length == 0 && p.hasPermission(permission)) {
						
						// Any non-creative mode, including adventure and spectator, toggles to
						// creative, and creative toggles to survival. So the bare command never
						// leads back to adventure or spectator.
						if(p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE || p.getGameMode() == GameMode.SPECTATOR) {
							p.setGameMode(GameMode.CREATIVE);
							p.sendMessage(Data.getPrefix + "Dein neuer Spielmodus: \u00a73Baumodus\u00a77.");
							Actionbar.send(p, Data.getPrefix + "Spielmodus: \u00a73Kreativ\u00a77.");
							return true;
						} else if(p.getGameMode() == GameMode.CREATIVE) {
							p.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(Data.getPrefix + "Dein neuer Spielmodus: \u00a73\u00dcberlebensmodus\u00a77.");
							Actionbar.send(p, Data.getPrefix + "Spielmodus: \u00a73\u00dcberleben\u00a77.");
							return true;
						}
						
						p.sendMessage(Data.getNoPerms);
					}
					
				} else {
					sender.sendMessage(Data.getConsolePrefix + "Du bist kein Spieler.");
					return true;
				}
				// Reached only by players, since the console branch returns. It covers one or more
				// arguments, or no arguments without permission.
				Player p = (Player) sender;
				if(args.length == 1 && p.hasPermission(permission)) {
					// Matching ignores case, so "0", "survival" and "SURVIVAL" all select survival
					// mode.
					if(args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("Survival") || args[0].equalsIgnoreCase("\u00dcberleben")) {
						p.setGameMode(GameMode.SURVIVAL); 
						p.sendMessage(Data.getPrefix + "Dein neuer Spielmodus: \u00a73\u00dcberlebensmodus\u00a77.");
						Actionbar.send(p, Data.getPrefix + "Spielmodus: \u00a73\u00dcberleben\u00a77.");
						return true;
					} else if(args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("Creative") || args[0].equalsIgnoreCase("Kreativ") || args[0].equalsIgnoreCase("Baumodus")) {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(Data.getPrefix + "Dein neuer Spielmodus: \u00a73Baumodus\u00a77.");
						Actionbar.send(p, Data.getPrefix + "Spielmodus: \u00a73Kreativ\u00a77.");
						return true;
					} else if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("Adventure")) {
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(Data.getPrefix + "Dein neuer Spielmodus: \u00a73Adventure\u00a77.");
						Actionbar.send(p, Data.getPrefix + "Spielmodus: \u00a73Adventure\u00a77.");
						return true;
					} else if(args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("Spectator") || args[0].equalsIgnoreCase("Zuschauer")) {
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(Data.getPrefix + "Dein neuer Spielmodus: \u00a73Zuschauer-Modus\u00a77.");
						Actionbar.send(p, Data.getPrefix + "Spielmodus: \u00a73Zuschauer\u00a77.");
						return true;
					}
else
					p.sendMessage(help);
				}  else p.sendMessage(p.hasPermission(permission) ? help : Data.getNoPerms);
			}
			return false;
		}
		
	}
