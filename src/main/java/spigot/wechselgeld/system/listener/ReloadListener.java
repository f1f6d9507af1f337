/*
 * Catches an operator's /rl or /reload before the server runs it, cancels it and runs its own
 * sequence instead: a warning banner, every online player unhidden and removed from the isvanish
 * collection inherited from Vanish, flying players kicked, then Bukkit.reload() and a completion
 * banner. Only the issuing player also gets a clickable line that runs /kickall RELOAD. Other
 * commands, and the same commands from non-operators, pass through untouched.
 */
package spigot.wechselgeld.system.listener;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import spigot.wechselgeld.system.commands.Vanish;

@SuppressWarnings("deprecation")
public class ReloadListener extends Vanish implements Listener {
	@EventHandler
	public void onReload(PlayerCommandPreprocessEvent event) {
		for (Player all : Bukkit.getOnlinePlayers()) {
			Player player = event.getPlayer();
			String command = event.getMessage();
			// The whole message must match, ignoring case, so "/reload confirm" is not caught and
			// goes to the server's own command.
			if ((command.equalsIgnoreCase("/rl")) || (command.equalsIgnoreCase("/reload"))) {
				if (player.isOp()) {
					// Cancelling stops the built-in reload from running as well as this one.
					event.setCancelled(true);
					Bukkit.broadcastMessage(
							"§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§4Achtung §8» §7Der Server wird neu geladen.");
					Bukkit.broadcastMessage("§8» §7Bewege, platziere, klicke und schreibe §cnichts§7.");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage(
							"§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
					for (Player each : Bukkit.getOnlinePlayers()) {
						isvanish.remove(each.getUniqueId());
						// The player is shown to every other online player, so nobody stays hidden
						// across the reload.
						for (Player other : Bukkit.getOnlinePlayers()) other.showPlayer(each);
						if (each.isFlying()) {
							each.kickPlayer(
									"§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=§r\n\n §cDa du bei einem Reload geflogen bist,\n§cwurdest du gekickt.\n§7Diese Maßnahme wurde durchgeführt, um Fehler zu vermeiden.\n\n§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=§r");
						}
					}
					Bukkit.reload();
					// Fourteen empty lines push earlier chat up before the completion banner.
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage(
							"§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§7Der Server wurde §aerfolgreich neu geladen§7.");
					Bukkit.broadcastMessage("§8» §7Du kannst deine Tätigkeiten nun fortführen.");
					// The run_command click event needs a JSON component, so it goes in a raw chat
					// packet to the issuing player only, while broadcastMessage sends plain text
					// to everyone.
					IChatBaseComponent comp = IChatBaseComponent.ChatSerializer.a(
							"{\"text\":\"\",\"extra\":[{\"text\":\"§8» §7Klicke, um alle §cSpieler §7vom Server zu §cwerfen§7.\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/kickall RELOAD\"}}]}");
					PacketPlayOutChat packet = new PacketPlayOutChat(comp);
					((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage(
							"§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
					// Ends the outer loop over online players after its first pass, so the
					// sequence runs once however many players are online.
					return;
				}
			}
		}
	}
}
