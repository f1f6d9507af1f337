package spigot.wechselgeld.system;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.After;
import org.junit.Before;

import spigot.wechselgeld.system.commands.Vanish;

/**
 * Starts the stand-in server for at most three players and loads the plugin from its plugin.yml on
 * the class path, so Core.onEnable joins everything as it does on a real server.
 */
public abstract class ServerTest {

	protected CraftServer server;

	@Before
	public void startServer() throws Exception {
		// Static lists of the plugin, which would otherwise outlive a test.
		Vanish.isvanish.clear();
		Vanish.isflying.clear();
		server = new CraftServer(3, null);
		server.loadPlugin(null);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected CraftPlayer join(String name, String... nodes) throws Exception {
		for (String node : nodes) {
			server.grant(name, node);
		}
		return server.join(name, "127.0.0.1");
	}

	protected CraftPlayer op(String name) throws Exception {
		server.op(name);
		return join(name);
	}

	/** Whether the console printed this effect on the player. */
	protected boolean got(String name, String effect) {
		return server.log.contains("[" + name + "] " + effect);
	}

	/** Whether the console printed an effect on the player that starts so and contains part. */
	protected boolean got(String name, String start, String part) {
		return server.log.stream().anyMatch(line -> line.startsWith("[" + name + "] " + start) && line.contains(part));
	}

	/** Whether the player's command or chat line is answered with this chat line. */
	protected boolean answers(CraftPlayer player, String line, String answer) {
		server.log.clear();
		player.chat(line);
		return got(player.getName(), "chat: " + answer);
	}
}
