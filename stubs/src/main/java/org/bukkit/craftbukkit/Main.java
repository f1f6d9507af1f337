// Stand-in for CraftBukkit's start class: loads the plug-in jars, runs 20 ticks a second and reads console lines until stop.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/**
 * Drives the server from console lines: after loading the jars named on the command line it ticks
 * every 50 ms and takes at most one line per tick, where join, quit, op, perm, hand, chat and
 * packet act on players and any other line runs as a console command; players arrive only through
 * these lines, not over the network as in CraftBukkit.
 */
public class Main {
	private static final String END = new String("end of input");
	private static final long TICK = TimeUnit.MILLISECONDS.toNanos(50);

	public static void main(String[] args) throws Exception {
		int maxPlayers = 20;
		int first = 0;
		if (args.length > 1 && args[0].equals("--max-players")) {
			maxPlayers = Integer.parseInt(args[1]);
			first = 2;
		}
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		CraftServer server = new CraftServer(maxPlayers, out);
		for (int i = first; i < args.length; i++) {
			server.loadPlugin(new File(args[i]));
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (Exception e) {
				out.println("Console input failed: " + e);
			}
			lines.add(END);
		});
		reader.setDaemon(true);
		reader.start();
		double[] tps = MinecraftServer.getServer().recentTps;
		long last = System.nanoTime();
		while (true) {
			// One tick every 50 ms, then at most one console line, so each line sees the tick before it.
			long wait = last + TICK - System.nanoTime();
			if (wait > 0) {
				TimeUnit.NANOSECONDS.sleep(wait);
			}
			long now = System.nanoTime();
			tps[0] = tps[0] * 0.95 + 1e9 / (now - last) * 0.05;
			last = now;
			server.tick();
			String line = lines.poll();
			// stop ends the loop here instead of running as a command.
			if (line == END || "stop".equals(line)) {
				break;
			}
			if (line != null && !line.trim().isEmpty()) {
				try {
					run(server, line);
				} catch (Exception e) {
					out.println("Console: " + line + ": " + e);
				}
			}
		}
		server.tick();
		server.stop();
	}

	private static void run(CraftServer server, String line) throws Exception {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
		case "join":
			server.join(words[1], words.length > 2 ? words[2] : "127.0.0.1");
			break;
		case "quit":
			server.quit(player(server, words[1]));
			break;
		case "op":
			server.op(words[1]);
			server.print("Opped " + words[1]);
			break;
		case "perm":
			server.grant(words[1], words[2]);
			server.print("Granted " + words[2] + " to " + words[1]);
			break;
		case "hand":
			short data = words.length > 4 ? Short.parseShort(words[4]) : 0;
			int amount = words.length > 3 ? Integer.parseInt(words[3]) : 1;
			player(server, words[1]).getInventory().setItemInHand(new ItemStack(Material.valueOf(words[2].toUpperCase()), amount, data));
			break;
		case "chat":
			player(server, words[1]).chat(line.trim().split(" +", 3)[2]);
			break;
		case "packet":
			PacketContainer packet = new PacketContainer(packetType(words[2]));
			if (packet.getType() == PacketType.Play.Client.CUSTOM_PAYLOAD) {
				packet.getStrings().write(0, words[3]);
			} else {
				for (int i = 0; i < 3; i++) {
					packet.getDoubles().write(i, Double.parseDouble(words[3 + i]));
				}
			}
			server.receive(player(server, words[1]), packet);
			break;
		default:
			server.dispatchCommand(server.getConsoleSender(), line.trim().replaceFirst("^/", ""));
		}
	}

	private static CraftPlayer player(CraftServer server, String name) {
		CraftPlayer player = (CraftPlayer) server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " online");
		}
		return player;
	}

	private static PacketType packetType(String name) {
		switch (name) {
		case "position":
			return PacketType.Play.Client.POSITION;
		case "position_look":
			return PacketType.Play.Client.POSITION_LOOK;
		case "custom_payload":
			return PacketType.Play.Client.CUSTOM_PAYLOAD;
		default:
			throw new IllegalArgumentException("unknown packet " + name);
		}
	}
}
