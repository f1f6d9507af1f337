/*
 * Opens an enchanting view for a player who has the wntd.core.status permission and announces it
 * in chat and on the action bar. A console sender is refused and gets a false return.
 */
package spigot.wechselgeld.system.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import spigot.wechselgeld.system.main.Data;
import spigot.wechselgeld.system.methoden.Actionbar;

public class Enchant implements CommandExecutor{

	
		
	 public boolean onCommand(CommandSender cs, Command command, String label, String[] args)
	  {
		 if(!(cs instanceof Player)) {
				cs.sendMessage(Data.getConsolePrefix + "Du bist kein Spieler.");
				return false;
			}
			Player p = (Player)cs;
			
			if(!p.hasPermission("wntd.core.status")) {
				p.sendMessage(Data.getNoPerms);
				return true;
			} else {
				p.sendMessage(Data.getPrefix + "Du hast einen "
						+ "Enchanter ge\u00f6ffnet.");
				Actionbar.send(p, Data.getPrefix + "Enchanter ge\u00f6ffnet.");
					// With a null location and force set to true, the view opens even though no
					// enchanting table block is involved.
					p.openEnchanting(null, true);
             }
				return true;
			}
		}
