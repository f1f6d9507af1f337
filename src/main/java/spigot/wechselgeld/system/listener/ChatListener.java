/*
 * Handles every chat message by looping over all online players and applying per-recipient steps:
 * a team-chat route, a plugin-info reply, a word filter and colour-code translation. A message
 * starting with ">" from a player with the team-chat permission is cancelled. It is then re-sent
 * only to players holding that permission, with a click-to-teleport line and a sound. The info
 * reply returns on the first pass, so it is shown once.
 */
package spigot.wechselgeld.system.listener;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import spigot.wechselgeld.system.main.Data;
import spigot.wechselgeld.system.methoden.JSONText;

public class ChatListener implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {

        String msg = e.getMessage();

        Player player = e.getPlayer();

        for (Player all : Bukkit.getOnlinePlayers()) {

            if (msg.startsWith(">")) {

                if (player.hasPermission("wntd.core.teamchat")) {

                    // For example, ">hello" from a permitted sender is shown as " hello" after
                    // replaceFirst, while a lone ">" is passed on as normal chat.
                    if (msg.length() > 1) {

                        e.setCancelled(true);

                        if(all.hasPermission("wntd.core.teamchat")) {

                            all.sendMessage("§8[§e✮§8] §c§lTEAM §8× §6" + player.getName() + " §7hat geschrieben:§f" + msg.replaceFirst(">", " "));

                            // The sender gets no teleport link to themselves.
                            if(all != player) {

                                all.sendMessage("");

                                JSONText.send(all, "§8[§e✮§8] §c§lTEAM §8× §7Klicke, um dich zu §6" + player.getName() + "§7 zu §7teleportieren.", "tp " + player.getName());
                            }

                            all.playSound(all.getLocation(), Sound.ANVIL_LAND, 100.0F, 100.0F);
                        }
                    }
                }
            }

            if (msg.equals("Plugin Author") || msg.equals("Servercore")) {

                e.setCancelled(true);

                player.sendMessage("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
                player.sendMessage("");
                player.sendMessage("§7Dieser Server verwendet §6§lCoreSystem §7von §5§lcoredev§7.");
                player.sendMessage("");
                player.sendMessage("§7Website §8» §5§lwww.coresystem.example");
                player.sendMessage("§7SpigotMC §8» §5§lcore.coresystem.example");
                player.sendMessage("§7Twitter §8» §5§ltwitter.coresystem.example");
                player.sendMessage("§7Support §8» §5§lsupport.coresystem.example");
                player.sendMessage("");
                player.sendMessage("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=§r");

                return;
            }

            // Plain case-sensitive substring match, so any word containing either fragment is
            // caught. The message is cancelled on every pass, and each recipient with the notify
            // permission sees the sender and the text.
            if(msg.contains("fick") || msg.contains("hure")) {

                e.setCancelled(true);

                if(all.hasPermission("wntd.core.wortfilternotify")) {

                    all.sendMessage(Data.getPrefix + "Der Spieler §3" + player.getName() + " §7hat versucht zu beleidigen.");
                    all.sendMessage(Data.getPrefix + "Die Nachricht: §3" + msg);
                }
            }

            if (player.hasPermission("wntd.core.chatfarbe")) {

                // Built from the unchanged msg each pass, so repeating it for every recipient
                // gives the same result, with each & turned into the § colour prefix.
                e.setMessage(msg.replace("&", "§"));
            }


        }
    }
}
