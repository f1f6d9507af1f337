/*
 * Rewrites the shown reason of known server kicks, running at MONITOR priority so it sees the
 * reason after other listeners. Each reason is compared case-insensitively with a fixed string,
 * and only the first match in the chain applies. Unmatched reasons are left unchanged.
 */
package spigot.wechselgeld.system.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;

public class PlayerKickListener implements Listener {

    @EventHandler(priority = EventPriority.MONITOR)
    public void onKick(PlayerKickEvent e) {

        String reason = e.getReason();

        if(reason.equalsIgnoreCase("Flying is not enabled on this server")) {

            // The flying kick is given an empty reason.
            e.setReason("");
        }

        else if(reason.equalsIgnoreCase("disconnect.spam")) {

            // The original reason is shown upper-cased inside the frame, so disconnect.spam
            // appears as DISCONNECT.SPAM.
            e.setReason("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=§r\n\n" +
                    "§cDu wurdest gekickt.\n" +
                    "§7Grund §8» §3" + reason.toUpperCase() + "\n\n" +
                    "§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
        }

        else if(reason.equalsIgnoreCase("Illegal characters in chat")) {

            // Uses the same frame as the spam case; only the matched reason differs.
            e.setReason("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=§r\n\n" +
                    "§cDu wurdest gekickt.\n" +
                    "§7Grund §8» §3" + reason.toUpperCase() + "\n\n" +
                    "§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
        }

        else if(reason.equalsIgnoreCase("You are sending too many packets!")) {

            e.setReason("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=§r\n\n" +
                    "§cDu wurdest gekickt.\n" +
                    "§7Grund §8» §3" + reason.toUpperCase() + "\n\n" +
                    "§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
        }

        else if(reason.equalsIgnoreCase("Kicked by an operator")) {

            // A kick with any other reason text does not match and keeps its own message.
            e.setReason("§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=§r\n\n" +
                    "§cDu wurdest gekickt.\n" +
                    "§7Grund §8» §3" + reason.toUpperCase() + "\n\n" +
                    "§8§m=»§m---------------------§7[ §f§lCORE §7]§8§m---------------------«=");
        }
    }
}
