/*
 * Toggles a combined vanish-and-flight state, either for the sender with no argument or for
 * another online player named by one argument. State lives in the static isvanish list and in the
 * isflying list inherited from Fly, and each toggle updates both lists together with visibility
 * for every online player, the flight flags and a blindness effect, then reports through chat and
 * the action bar. Only players holding the vanish permission can use it.
 */
package spigot.wechselgeld.system.commands;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

import spigot.wechselgeld.system.main.Data;
import spigot.wechselgeld.system.methoden.Actionbar;

public class Vanish extends Fly implements CommandExecutor {
	/**
	 * Public and static so other code can check whether a UUID is vanished; this command removes
	 * an entry only when toggling off, and it always changes isflying in the same step.
	 */
	public static ArrayList<UUID> isvanish = new ArrayList<UUID>();
	private String permission = "wntddev.core.vanish";
	private String help = Data.getErrorPrefix + "§cNutze: /Vanish (<Name>)";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every path inside returns during the first pass, so the loop only matters when nobody is
		// online, in which case the body never runs and false is returned.
		for(Player all : Bukkit.getOnlinePlayers()) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission(permission)) {
					if(args.length == 0) {
						// Membership in isvanish decides the direction, so the else-if below is
						// always true when reached.
						if(isvanish.contains(player.getUniqueId())) {
							isvanish.remove(player.getUniqueId());
							// showPlayer is called from each online player's view so the player
							// becomes visible to everyone again.
							for (Player other : Bukkit.getOnlinePlayers()) other.showPlayer(player);
							player.setAllowFlight(false);
							player.setFlying(false);
							// isflying is changed alongside the flight flags so the inherited list
							// matches the player's actual flight state.
							isflying.remove(player.getUniqueId());
							player.addPotionEffect(PotionEffectType.BLINDNESS.createEffect(100, 255));
							player.sendMessage(Data.getPrefix + "Du hast den §fVanish-Modus §cdeaktiviert§7.");
							player.sendMessage(Data.getPrefix + "Du hast den §fFlug-Modus §cdeaktiviert§7.");
							Actionbar.send(player, Data.getPrefix + "§fFlug- und Vanish-Modus §cdeaktiviert§7.");
							return true;
						} else if(!isvanish.contains(player.getUniqueId())) {
							isvanish.add(player.getUniqueId());
							for (Player other : Bukkit.getOnlinePlayers()) other.hidePlayer(player);
							player.setAllowFlight(true);
							player.setFlying(true);
							isflying.add(player.getUniqueId());
							player.addPotionEffect(PotionEffectType.BLINDNESS.createEffect(100, 255));
							player.sendMessage(Data.getPrefix + "Du hast den §fVanish-Modus §aaktiviert§7.");
							player.sendMessage(Data.getPrefix + "Du hast den §fFlug-Modus §aaktiviert§7.");
							Actionbar.send(player, Data.getPrefix + "§fFlug- und Vanish-Modus §aaktiviert§7.");
							return true;
						}
					} else if(args.length == 1) {
						if(Bukkit.getPlayer(args[0]) == null) {
							player.sendMessage(Data.getPrefix + "§7Dieser Spieler ist §cnicht online§7.");
							Actionbar.send(player, Data.getPrefix + "§cNicht online§7.");
							return true;
						} else if(Bukkit.getPlayer(args[0]) == player) {
							player.sendMessage(help);
							return true;
						}
						// Disabling for a named target returns here; a target not in isvanish
						// falls out of the if/else chain to the enable block below.
						if(isvanish.contains(Bukkit.getPlayer(args[0]).getUniqueId())) {
							isvanish.remove(Bukkit.getPlayer(args[0]).getUniqueId());
							for (Player other : Bukkit.getOnlinePlayers()) other.showPlayer(Bukkit.getPlayer(args[0]));
							Bukkit.getPlayer(args[0]).setAllowFlight(false);
							Bukkit.getPlayer(args[0]).setFlying(false);
							isflying.remove(Bukkit.getPlayer(args[0]).getUniqueId());
							Bukkit.getPlayer(args[0]).addPotionEffect(PotionEffectType.BLINDNESS.createEffect(100, 255));
							player.sendMessage(Data.getPrefix + "Du hast den §fVanish-Modus §7von §6" + args[0] + " §cdeaktiviert§7.");
							player.sendMessage(Data.getPrefix + "Du hast den §fFlug-Modus §7von §6" + args[0] + " §cdeaktiviert§7.");
							Actionbar.send(player, Data.getPrefix + "§fFlug- und Vanish-Modus §cdeaktiviert§7.");
							Bukkit.getPlayer(args[0]).sendMessage(Data.getPrefix + "Dein §fVanish-Modus §7wurde §cdeaktiviert§7.");
							Bukkit.getPlayer(args[0]).sendMessage(Data.getPrefix + "Dein §fFlug-Modus §7wurde §cdeaktiviert§7.");
							Actionbar.send(Bukkit.getPlayer(args[0]), Data.getPrefix + "§fFlug- und Vanish-Modus §cdeaktiviert§7.");
							return true;
						}
					} else {
						player.sendMessage(help);
						return true;
					}
					// Reached only from the one-argument branch with an online target other than
					// the sender who is not vanished, so Bukkit.getPlayer(args[0]) is non-null
					// here and the condition always holds.
					if(!isvanish.contains(Bukkit.getPlayer(args[0]).getUniqueId())) {
						isvanish.add(Bukkit.getPlayer(args[0]).getUniqueId());
						// Hides the target from every online player's view, mirroring the
						// showPlayer loop used when disabling.
						for (Player other : Bukkit.getOnlinePlayers()) other.hidePlayer(Bukkit.getPlayer(args[0]));
						Bukkit.getPlayer(args[0]).setAllowFlight(true);
						Bukkit.getPlayer(args[0]).setFlying(true);
						isflying.add(Bukkit.getPlayer(args[0]).getUniqueId());
						Bukkit.getPlayer(args[0]).addPotionEffect(PotionEffectType.BLINDNESS.createEffect(100, 255));
						// The sender and the target each get their own chat and action-bar
						// messages, with the sender's text naming the target as typed in args[0].
						player.sendMessage(Data.getPrefix + "Du hast den §fVanish-Modus §7von §6" + args[0] + " §aaktiviert§7.");
						player.sendMessage(Data.getPrefix + "Du hast den §fFlug-Modus §7von §6" + args[0] + " §aaktiviert§7.");
						Actionbar.send(player, Data.getPrefix + "§fFlug- und Vanish-Modus §aaktiviert§7.");
						Bukkit.getPlayer(args[0]).sendMessage(Data.getPrefix + "Dein §fVanish-Modus §7wurde §aaktiviert§7.");
						Bukkit.getPlayer(args[0]).sendMessage(Data.getPrefix + "Dein §fFlug-Modus §7wurde §aaktiviert§7.");
						Actionbar.send(Bukkit.getPlayer(args[0]), Data.getPrefix + "§fFlug- und Vanish-Modus §aaktiviert§7.");
						return true;
					}
				} else {
					player.sendMessage(Data.getNoPerms);
					return true;
				}
			} else {
				sender.sendMessage(Data.getConsolePrefix + "Du bist kein Spieler.");
				return true;
			}
		}
		// Only reached when no player is online, because every path inside the loop returns on its
		// first pass.
		return false;
	}
}
