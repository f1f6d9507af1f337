/*
 * Toggles flight for the sender or for a named online player, and reports the change in chat and
 * on the action bar. Whether a player counts as flying comes only from membership in the shared
 * isflying list, not from the player's actual flight state, so the list and the allow-flight flag
 * are always changed together. The no-argument path and the path that names the sender both toggle
 * the sender. Naming anyone else toggles that player and messages both players.
 */
package spigot.wechselgeld.system.commands;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import spigot.wechselgeld.system.main.Data;
import spigot.wechselgeld.system.methoden.Actionbar;



public class Fly implements CommandExecutor {
	
	
	/**
	 * Holds the UUIDs of players whose flight this command switched on. It is static, so every Fly
	 * instance shares one set. In this file, entries are removed only by the toggle, so a player
	 * who lost flight some other way still counts as flying until toggled again.
	 */
	public static ArrayList<UUID> isflying = new ArrayList<>();  
    
	public boolean onCommand(CommandSender cs, Command command, String label, String[] args) {
		
		if(!(cs instanceof Player)) {
			cs.sendMessage(Data.getConsolePrefix + "Du bist kein Spieler.");
			return true;
		}
		Player p = (Player) cs;
        if(command.getName().equalsIgnoreCase("fly")) {
             
            if(args.length == 0) {
            	
            	if(p.hasPermission("wntddev.core.fly")) {
            		if(isflying.contains(p.getUniqueId())) {
            			isflying.remove(p.getUniqueId());
            			// On disabling, flying is stopped before flight is disallowed. On
            			// enabling, allow-flight is set before flying, because Bukkit rejects
            			// setFlying(true) for a player who is not allowed to fly.
            			p.setFlying(false);
            			p.setAllowFlight(false);
            			p.sendMessage(Data.getPrefix + "Du hast den \u00a7fFlug-Modus \u00a7cdeaktiviert\u00a77.");
            			Actionbar.send(p, Data.getPrefix + "\u00a7fFlug-Modus \u00a7cdeaktiviert\u00a77.");
            			return true;
            		} else if(!isflying.contains(p.getUniqueId())) {
            			isflying.add(p.getUniqueId());
            			p.setAllowFlight(true);
            			p.setFlying(true);
            			p.sendMessage(Data.getPrefix + "Du hast den \u00a7fFlug-Modus \u00a7aaktiviert\u00a77.");
            			Actionbar.send(p, Data.getPrefix + "\u00a7fFlug-Modus \u00a7aaktiviert\u00a77.");
            		}
            	} else p.sendMessage(Data.getNoPerms); return true;
             
            } else if(args.length == 1) {
            	
            	if(p.hasPermission("wntddev.core.fly")) {
            		
            		Player target = Bukkit.getPlayer(args[0]);
            		if(target != null) {
						// This compares object references, so a name that resolves to the sender's
						// own Player falls through to the self-toggle branch below.
						if(target != p) {
            				if(isflying.contains(target.getUniqueId())) {
            					isflying.remove(target.getUniqueId());
            					target.setFlying(false);
            					target.setAllowFlight(false);
            					p.sendMessage(Data.getPrefix + "\u00a76" + target.getName() + " \u00a77kann nun \u00a7cnicht mehr fliegen\u00a77.");
            					target.sendMessage(Data.getPrefix + "Dein \u00a7fFlug-Modus \u00a77wurde \u00a7cdeaktiviert\u00a77.");
            					Actionbar.send(p, Data.getPrefix + "\u00a7fFlug-Modus \u00a77 von \u00a76" + target.getName() + " \u00a7cdeaktiviert\u00a77.");
            					Actionbar.send(target, Data.getPrefix + "\u00a7fFlug-Modus \u00a7cdeaktiviert\u00a77.");
            					return true;
            				} else if(!isflying.contains(target.getUniqueId())) {
            					isflying.add(target.getUniqueId());
            					target.setAllowFlight(true);
            					target.setFlying(true);
            					p.sendMessage(Data.getPrefix + "\u00a76" + target.getName() + " \u00a77kann nun \u00a7afliegen\u00a77.");
            					target.sendMessage(Data.getPrefix + "Dein \u00a7fFlug-Modus \u00a77wurde \u00a7aaktiviert\u00a77.");
            					Actionbar.send(p, Data.getPrefix + "\u00a7fFlug-Modus \u00a77 von \u00a76" + target.getName() + " \u00a7aaktiviert\u00a77.");
            					Actionbar.send(target, Data.getPrefix + "\u00a7fFlug-Modus \u00a7aaktiviert\u00a77.");
            					return true;
            				}
						} else {
							if(isflying.contains(p.getUniqueId())) {
            					isflying.remove(p.getUniqueId());
            					p.setFlying(false);
            					p.setAllowFlight(false);
            					p.sendMessage(Data.getPrefix + "Du hast den \u00a7fFlug-Modus \u00a7cdeaktiviert\u00a77.");
            					Actionbar.send(p, Data.getPrefix + "\u00a7fFlug-Modus \u00a7cdeaktiviert\u00a77.");
            					return true;
            				} else if(!isflying.contains(p.getUniqueId())) {
            					isflying.add(p.getUniqueId());
            					p.setAllowFlight(true);
            					p.setFlying(true);
            					p.sendMessage(Data.getPrefix + "Du hast den \u00a7fFlug-Modus \u00a7aaktiviert\u00a77.");
            					Actionbar.send(p, Data.getPrefix + "\u00a7fFlug-Modus \u00a7aaktiviert\u00a77.");
            					return true;
            				} 
						}
            		} else {
            			p.sendMessage(Data.getErrorPrefix + "\u00a77Dieser Spieler ist \u00a7cnicht online\u00a77.");
            			Actionbar.send(p, Data.getErrorPrefix + "\u00a7cNicht online\u00a77.");
            		}
            	} else p.sendMessage(Data.getNoPerms);
            }
        }
        
		// Reached for an offline target, for one argument without permission, or for two or more
		// arguments. The false return makes Bukkit show the command's usage text.
		return false;
		
		
	}

}
