/*
 * Intercepts player commands before they run, blocking or replacing some of them with its own
 * replies. The first space-separated token is compared exactly and case-sensitively, and the
 * bukkit: and minecraft: namespaced forms are caught by a prefix test on the whole message. /tell,
 * /me, /say and the namespaced forms answer as if the command were unknown. /help, /pl and
 * /plugins show the plugin info block to non-operators only, and /op and /deop are refused in-game
 * for everyone. Being an else-if chain, at most one branch runs per command.
 */
package spigot.wechselgeld.system.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import spigot.wechselgeld.system.main.Data;

public class CommandListener implements Listener {

    @EventHandler
    public void onPlayerCMD(PlayerCommandPreprocessEvent e) {

        Player player = e.getPlayer();
        // The command's name alone, without its arguments.
        String command = e.getMessage().split(" ")[0];

        if(command.equals("/tell")) {

            e.setCancelled(true);

            player.sendMessage(Data.getErrorPrefix + "§7Dieser Befehl wurde §cnicht gefunden§7.");
        }

        else if(command.equals("/me")) {

            e.setCancelled(true);

            player.sendMessage(Data.getErrorPrefix + "§7Dieser Befehl wurde §cnicht gefunden§7.");
        }

        else if(e.getMessage().startsWith("/bukkit:")) {

            // Any namespaced command such as /bukkit:plugins is blocked, whatever follows the
            // colon.
            e.setCancelled(true);

            player.sendMessage(Data.getErrorPrefix + "§7Dieser Befehl wurde §cnicht gefunden§7.");
        }

        else if(e.getMessage().startsWith("/minecraft:")) {

            e.setCancelled(true);

            player.sendMessage(Data.getErrorPrefix + "§7Dieser Befehl wurde §cnicht gefunden§7.");
        }

        else if(command.equals("/say")) {

            e.setCancelled(true);

            player.sendMessage(Data.getErrorPrefix + "§7Dieser Befehl wurde §cnicht gefunden§7.");
        }

        else if(command.equals("/help")) {

            // Operators pass through uncancelled and get the server's own /help.
            if(!player.isOp()) {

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
            }
        }

        else if(command.equals("/pl") || command.equals("/plugins")) {

            // As with /help, non-operators see the info block instead of the plugin list.
            if(!player.isOp()) {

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
            }
        }

        else if(command.equals("/op")) {

            // Blocked even for operators, whose op changes must be typed in the console.
            e.setCancelled(true);

            player.sendMessage(Data.getErrorPrefix + "§7Dieser Befehl ist §cnicht gestattet§7.");
            player.sendMessage(Data.getErrorPrefix + "§7Bitte gebe diesen Befehl in der §eKonsole ein§7.");
        }

        else if(command.equals("/deop")) {

            e.setCancelled(true);

            player.sendMessage(Data.getErrorPrefix + "§7Dieser Befehl ist §cnicht gestattet§7.");
            player.sendMessage(Data.getErrorPrefix + "§7Bitte gebe diesen Befehl in der §eKonsole ein§7.");
        }
    }
}
