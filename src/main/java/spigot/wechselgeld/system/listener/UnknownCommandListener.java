/*
 * Cancels any player command whose first word has no help topic and answers with a German
 * not-found line instead. Highest priority lets it decide after the lower-priority listeners, and
 * commands already cancelled are skipped.
 */
package spigot.wechselgeld.system.listener;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import spigot.wechselgeld.system.main.Data;

public class UnknownCommandListener implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onUnknownCommand(PlayerCommandPreprocessEvent e) {

        // For "/gm 1" this gives "/gm", slash kept, which is how Bukkit names command help topics.
        String command = e.getMessage().split(" ")[0];

        if(Bukkit.getHelpMap().getHelpTopic(command) == null) {

            e.setCancelled(true);

            e.getPlayer().sendMessage(Data.getErrorPrefix + "§7Dieser Befehl wurde §cnicht gefunden§7.");
        }
    }
}
