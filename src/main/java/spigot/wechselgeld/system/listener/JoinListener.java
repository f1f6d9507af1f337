/*
 * Sets up each joining player with brief blindness and slowness, a data-loaded title and vanish
 * handling based on the inherited isvanish set of UUIDs. Players already vanished are hidden from
 * the newcomer. A vanished newcomer is hidden from everyone, set flying, told about it and gets no
 * join message. Any other newcomer gets a clickable prompt that runs vanish. The outer loop never
 * gets past its first pass, because both final branches return.
 */
package spigot.wechselgeld.system.listener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffectType;

import spigot.wechselgeld.system.commands.Vanish;
import spigot.wechselgeld.system.main.Data;
import spigot.wechselgeld.system.methoden.JSONText;
import spigot.wechselgeld.system.methoden.Title;

public class JoinListener extends Vanish implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) throws InterruptedException {

        for(Player all : Bukkit.getOnlinePlayers()) {

            Player player = e.getPlayer();

            // Amplifier 255 with durations 100 and 50 keeps the player blinded and unable to move
            // while the join is handled.
            player.addPotionEffect(PotionEffectType.BLINDNESS.createEffect(100, 255));
            player.addPotionEffect(PotionEffectType.SLOW.createEffect(50, 255));

            Title.sendTitle(player, "§7Deine §6Daten", "§7wurden §aerfolgreich §7geladen.", 20, 30, 10);

            // Vanished players stay hidden from whoever joins.
            for (Player other : Bukkit.getOnlinePlayers()) if (isvanish.contains(other.getUniqueId())) player.hidePlayer(other);

            if (isvanish.contains(player.getUniqueId())) {

                    // The joining player is in this list too.
                    for (Player other : Bukkit.getOnlinePlayers()) other.hidePlayer(player);
                    player.setAllowFlight(true);
                    player.setFlying(true);

                    player.sendMessage("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
                    player.sendMessage("");
                    player.sendMessage("Der §fVanish- und Flug-Modus §7wurde automatisch §aaktiviert§7, da du ihn nicht ausgeschaltet hast.");

                    JSONText.send(player, "Klicke, um dem §fVanish- und Flug-Modus §7zu §cverlassen§7.", "vanish");

                    player.sendMessage("");
                    player.sendMessage("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=§r");

                    // Null suppresses the join broadcast, so a vanished player's arrival is not
                    // announced.
                    e.setJoinMessage(null);

                    return;
            }

            if (!isvanish.contains(player.getUniqueId())) {

                // Sent to every joiner who is not vanished; nothing here checks a permission
                // first.
                JSONText.send(player, Data.getPrefix + "Klicke, um dem §fVanish- und Flug-Modus §7zu §abetreten§7.", "vanish");

                return;
            }
        }
    }
}
