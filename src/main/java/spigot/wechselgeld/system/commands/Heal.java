/*
 * Heals the sender when given no argument, or another online player named by one argument. Healing
 * applies a short absorption effect and a regeneration effect, then sends chat and action bar
 * confirmations. Naming yourself or passing two arguments shows the usage line. Three or more
 * arguments do nothing, and every player path returns true.
 */
package spigot.wechselgeld.system.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

import spigot.wechselgeld.system.main.Data;
import spigot.wechselgeld.system.methoden.Actionbar;

public class Heal implements CommandExecutor{
	
	private String help = Data.getErrorPrefix + "\u00a7cNutze: /heal (<Name>)";
	private String permission = "wntddev.core.heal";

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
			
			// Clearing absorption first means an effect the player already has cannot block the
			// new one.
			p.removePotionEffect(PotionEffectType.ABSORPTION);
			// The arguments are duration, then amplifier: absorption gets 19 and 4, regeneration
			// gets 200 and 170.
			p.addPotionEffect(PotionEffectType.ABSORPTION.createEffect(19, 4));
			p.addPotionEffect(PotionEffectType.REGENERATION.createEffect(200, 170));
			p.sendMessage(Data.getPrefix + "Du wurdest geheilt.");
			Actionbar.send(p, Data.getPrefix + "\u00a7aGeheilt\u00a77.");
		}
			if (args.length == 1) {
				
				Player target = Bukkit.getPlayer(args[0]);
				if(target == null) { 
					p.sendMessage(Data.getPrefix + "\u00a77Dieser Spieler ist \u00a7cnicht online\u00a77.");
					Actionbar.send(p, Data.getPrefix + "\u00a7cNicht online\u00a77.");
					return true;
					}
else
					if(target == p) {
					 p.sendMessage(help);
					} else {
			
				target.removePotionEffect(PotionEffectType.ABSORPTION);
				target.addPotionEffect(PotionEffectType.ABSORPTION.createEffect(19, 4));
				target.addPotionEffect(PotionEffectType.REGENERATION.createEffect(200, 170));
				target.sendMessage(Data.getPrefix + "Du wurdest geheilt.");
				Actionbar.send(target, Data.getPrefix + "\u00a7aGeheilt\u00a77.");
				p.sendMessage(Data.getPrefix + "\u00a77Du hast \u00a7f" + target.getName() + " \u00a77geheilt\u00a78.");
				Actionbar.send(p, Data.getPrefix + "\u00a77Spieler wurde \u00a7ageheilt\u00a77.");
					}
				
			}
			 else if (args.length == 2) {
				
				p.sendMessage(help);
				
				
			}
			
			
		return true;
	}
	
}
