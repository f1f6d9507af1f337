/*
 * Inspects incoming movement and plugin-channel packets through ProtocolLib and drops those that
 * fit crash patterns, kicking and banning the sender for the worst ones. registerListenPackets
 * attaches three HIGHEST-priority adapters. They route POSITION and POSITION_LOOK packets to
 * listenPosition and CUSTOM_PAYLOAD packets to listenChannel. The position checks keep each
 * player's last Y and Z in static maps keyed by player name. The payload check keeps a single
 * static last sender shared by all players, and kick moves the actual kick onto the main thread.
 */
package spigot.wechselgeld.system.extras;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

import spigot.wechselgeld.system.main.Data;

public class AntiCrash implements Listener {

    /**
     * Resolved once when the class is loaded, so ProtocolLib must already be loaded the first time
     * this class is used.
     */
    private static ProtocolManager manager = ProtocolLibrary.getProtocolManager();

    /**
     * Every call adds three more adapters, so calling it twice would run each check twice per
     * packet.
     */
    public static void registerListenPackets() {

        manager.addPacketListener(new PacketAdapter(Data.instance, ListenerPriority.HIGHEST,
                 new PacketType[] {PacketType.Play.Client.POSITION}) {
            @Override
            public void onPacketReceiving(PacketEvent e) {

                if (e.getPacketType() == PacketType.Play.Client.POSITION) {

                    listenPosition(e);
                }
            }
        });

        manager.addPacketListener(new PacketAdapter(Data.instance, ListenerPriority.HIGHEST,
                 new PacketType[] {PacketType.Play.Client.POSITION_LOOK}) {
            @Override
            public void onPacketReceiving(PacketEvent e) {

                if (e.getPacketType() == PacketType.Play.Client.POSITION_LOOK) {

                    listenPosition(e);
                }
            }
        });

        manager.addPacketListener(new PacketAdapter(Data.instance, ListenerPriority.HIGHEST,
                 new PacketType[] {PacketType.Play.Client.CUSTOM_PAYLOAD}) {
            @Override
            public void onPacketReceiving(PacketEvent e) {

                if (e.getPacketType() == PacketType.Play.Client.CUSTOM_PAYLOAD) {

                    listenChannel(e);
                }
            }
        });
    }

    /**
     * Last accepted Y and Z per player name; the entry is seeded from the first packet seen, so
     * that packet's difference is 0 and never counts as a jump.
     */
    private static ConcurrentHashMap<String, Double> lastY = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, Double> lastZ = new ConcurrentHashMap<>();

    private static void listenPosition(PacketEvent e) {

        Player player = e.getPlayer();

        // Doubles 0, 1 and 2 of a movement packet are read as x, y and z.
        double x = e.getPacket().getDoubles().read(0);
        double y = e.getPacket().getDoubles().read(1);
        double z = e.getPacket().getDoubles().read(2);

        if(!lastY.containsKey(player.getName())) {

            lastY.put(player.getName(), y);
        }

        if(!lastZ.containsKey(player.getName())) {

            lastZ.put(player.getName(), z);
        }

        // A jump of exactly nine blocks from the stored position is dropped
        if((y - lastY.get(player.getName())) == 9) {

            e.setCancelled(true);

            // Removing the entry makes the next packet reseed it: a stored Y of 64 and an incoming
            // 73 is dropped, and the packet after that becomes the new baseline.
            lastY.remove(player.getName());

        } else if((z - lastZ.get(player.getName())) == 9) {

            // Reached only when the Y difference was not exactly 9, so a packet that jumps on both
            // axes clears only the Y entry.
            e.setCancelled(true);

            lastZ.remove(player.getName());

        } else {

            // Only packets that were not dropped move the baseline forward.
            lastY.put(player.getName(), y);
            lastZ.put(player.getName(), z);
        }

        // Runs whatever the jump test decided: ±Double.MAX_VALUE on x or z, or NaN or infinity on
        // any axis, cancels the packet and kicks and bans the player.
        if (x == -Double.MAX_VALUE || x == Double.MAX_VALUE ||
                z == -Double.MAX_VALUE || z == Double.MAX_VALUE ||
                !isFinite(x) || !isFinite(y) || !isFinite(z)) {

            e.setCancelled(true);

            kick(player);
        }
    }

    private static boolean isFinite(double value) {

        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    /**
     * Holds one UUID string for the whole server, so a payload from any other player in between
     * breaks the match.
     */
    private static String lastPayloadSender = "";

    // A book edit/sign payload right after another payload from the same player counts as a crash attempt
    private static void listenChannel(PacketEvent e) {

        if(e == null) return;

        if(e.getPlayer() == null) return;

        Player player = e.getPlayer();

        // Fires only when the directly preceding payload on the server came from this same player.
        if(lastPayloadSender.equalsIgnoreCase(player.getUniqueId().toString())) {

            String channel = e.getPacket().getStrings().read(0);

            // The channel is lower-cased before the prefix test, so mixed-case forms such as
            // MC|BEdit and MC|BSign match too.
            if(channel.toLowerCase().startsWith("mc|bedit") || channel.toLowerCase().startsWith("mc|bsign")) {

                e.setCancelled(true);

                kick(player);
            }
        }

        lastPayloadSender = player.getUniqueId().toString();
    }

    private static void kick(Player player) {

        // Scheduled with runTask so kickPlayer and setBanned run on the main server thread on a
        // later tick, not inside the packet handler.
        new BukkitRunnable() {
            @Override
            public void run() {

                player.kickPlayer(Data.getPrefix +
                        "§cDu wurdest, da der Verdacht auf einen Crash-Client besteht,\n" +
                        "§cvom Server geworfen.\n\n" +
                        "§7Login protected by §6CoreSystem§7.");

                // The ban follows the kick, so the player stays out after reconnecting.
                player.setBanned(true);
            }
        }.runTask(Data.instance);
    }
}
