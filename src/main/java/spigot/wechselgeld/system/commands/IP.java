/*
 * Tells a permitted player the network address of the online player named by the single argument,
 * in chat and on the action bar. With no argument, the help line is sent and the method then falls
 * through to a false return. Two or more arguments also reach that false return.
 */
package spigot.wechselgeld.system.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import spigot.wechselgeld.system.main.Data;
import spigot.wechselgeld.system.methoden.Actionbar;

public class IP implements CommandExecutor{
	
	private String help = Data.getErrorPrefix + "\u00a7cNutze: /IP <Name>";
	private String permission = "wntddev.core.ip";

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
			if(!(cs instanceof Player)) {
				cs.sendMessage(Data.getConsolePrefix + "Du bist kein Spieler.");
				return true;
			}
			Player p = (Player)cs;
			
			if(!p.hasPermission(permission)) {
				p.sendMessage(Data.getNoPerms);
				return true;
			}
			
		if (args.length == 0) {
			p.sendMessage(help);
		}
			if (args.length == 1) {
				
				Player target = Bukkit.getPlayer(args[0]);
				if(target == null) {
					p.sendMessage(Data.getErrorPrefix + "\u00a77Dieser Spieler ist \u00a7cnicht online\u00a77.");
					Actionbar.send(p, Data.getErrorPrefix + "\u00a7cNicht online\u00a77.");
					return true;
				}
				// getAddress returns an InetSocketAddress, which is printed through its string
				// form, so the text includes the port as well as the address.
				p.sendMessage(Data.getPrefix + "Die IP-Adresse von \u00a76" + target.getName() + " \u00a77lautet: \u00a73" + target.getAddress());
				Actionbar.send(p, Data.getPrefix + "IP: \u00a73" + target.getAddress());
				return true;
				
			}
			
		return false;
	}
	
}
