/*
 * Gives a permitted player a head item for the single name they pass, adds it to their inventory
 * and confirms in chat and on the action bar. Any other argument count shows the usage line.
 */
package spigot.wechselgeld.system.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import spigot.wechselgeld.system.main.Data;
import spigot.wechselgeld.system.methoden.Actionbar;
import spigot.wechselgeld.system.methoden.ItemStackManager;

public class Head implements CommandExecutor {
		
		private String help = Data.getErrorPrefix + "\u00a7cNutze: /kopf <Name>";
		private String permission = "wntddev.core.kopf";
		
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			if(!(sender instanceof Player)) {
				sender.sendMessage(Data.getConsolePrefix + "Du bist kein Spieler.");
				return true;
			}
			Player p = (Player)sender;
			
			if(!p.hasPermission(permission)) {
				p.sendMessage(Data.getNoPerms);
				return true;
			}
			
		if(args.length == 1) {
				
				// The name goes both into the display text and, as the second argument, to
				// ItemStackManager.getHead. It is not checked against online or known players.
				p.getInventory().addItem(ItemStackManager.getHead("\u00a77Kopf von \u00a7f" + args[0], args[0]));
				p.updateInventory();
				
				p.sendMessage(Data.getPrefix + "\u00a77Du hast den Kopf von \u00a73" + args[0] + " \u00a77erhalten.");
				Actionbar.send(p, Data.getPrefix + "\u00a77Kopf von \u00a73" + args[0] + " \u00a77erhalten.");
			
			} else p.sendMessage(help);
			return true;
		}
	}
