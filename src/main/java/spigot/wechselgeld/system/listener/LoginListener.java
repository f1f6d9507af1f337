/*
 * Lets players with the join-full permission into a full server and replaces the full-server kick
 * message for everyone else.
 */
package spigot.wechselgeld.system.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LoginListener implements Listener {

    @EventHandler
    public void onLogin(PlayerLoginEvent e) {

        Player player = e.getPlayer();


        // After allow() the result is no longer KICK_FULL, so the check below skips players let in
        // here.
        if(e.getResult() == PlayerLoginEvent.Result.KICK_FULL && e.getPlayer().hasPermission("wntd.core.joinfullserver")) {

            e.allow();

            player.sendMessage("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=§r");
            player.sendMessage("");
            player.sendMessage("§cDer Server war voll. Da du aber die Rechte besitzt, um den Server trotzdem zu betreten, wurde ein weiterer Slot temporär hinzugefügt.");
            player.sendMessage("");
            player.sendMessage("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=§r");
        }

        // Only players without the permission still have KICK_FULL here; the result is kept and
        // only the kick message is replaced.
        if(e.getResult() == PlayerLoginEvent.Result.KICK_FULL) {

            e.disallow(PlayerLoginEvent.Result.KICK_FULL, "§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=§r§r\n\n" +
                    "§cDer Server ist voll.\n" +
                    "§7Bitte warte, bis wieder Plätze für dich frei sind.\n\n" +
                    "§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=§r");
        }
    }
}
