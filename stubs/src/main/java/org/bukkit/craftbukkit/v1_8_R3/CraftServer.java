// Stand-in for the CraftBukkit 1.8.8 server (v1_8_R3): loads plug-ins, keeps the players, runs commands, events and ticks.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.injector.PacketFilterManager;
import com.comphenix.protocol.reflect.StructureModifier;

/**
 * Runs plug-ins in one process with no network: loadPlugin reads plugin.yml, registers the
 * declared commands and enables the plug-in; join, chat, receive and kick drive players through
 * callEvent; tick runs the tasks queued since the last tick; print records each console line in
 * log. Ops and bans live only in memory, while CraftBukkit stores them in files.
 */
public class CraftServer implements Server, PluginManager {
	// Every line printed on the console, for the tests to read.
	public final List<String> log = new ArrayList<String>();
	private final int maxPlayers;
	private final PrintStream out;
	private final List<CraftPlayer> players = new ArrayList<CraftPlayer>();
	private final Set<String> ops = new HashSet<String>();
	private final Set<String> banned = new HashSet<String>();
	private final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final Map<Runnable, Plugin> tasks = new LinkedHashMap<Runnable, Plugin>();
	// Each enabled plug-in with its jar, or null when it came from the class path.
	private final Map<Plugin, File> plugins = new LinkedHashMap<Plugin, File>();
	private int nextPort = 50000;

	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			print(message);
		}

		public Server getServer() {
			return CraftServer.this;
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean isOp() {
			return true;
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	private final World world = new World() {
		public String getName() {
			return "world";
		}

		public List<Player> getPlayers() {
			return new ArrayList<Player>(players);
		}

		public Chunk[] getLoadedChunks() {
			Map<String, Chunk> chunks = new HashMap<String, Chunk>();
			for (Player player : players) {
				Location at = player.getLocation();
				// One chunk per column that holds a player, e.g. x -1.5 floors to -2, and -2 >> 4
				// is -1; Bukkit counts every chunk the world has loaded.
				chunks.put(((int) Math.floor(at.getX()) >> 4) + "," + ((int) Math.floor(at.getZ()) >> 4), new Chunk() {
				});
			}
			return chunks.values().toArray(new Chunk[0]);
		}
	};

	public CraftServer(int maxPlayers, PrintStream out) {
		this.maxPlayers = maxPlayers;
		this.out = out;
		Bukkit.setServer(this);
	}

	public void print(String line) {
		log.add(line);
		if (out != null) {
			out.println(line);
		}
	}

	// Loads and enables the plug-in of the plugin.yml in a jar, or on the class path when jar is null.
	public Plugin loadPlugin(File jar) throws Exception {
		ClassLoader loader = getClass().getClassLoader();
		URL description = loader.getResource("plugin.yml");
		if (jar != null) {
			URLClassLoader jarLoader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, loader);
			description = jarLoader.findResource("plugin.yml");
			loader = jarLoader;
		}
		Map<String, Object> yml;
		try (InputStream in = description.openStream()) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		@SuppressWarnings("unchecked")
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.get("commands");
		if (declared == null) {
			declared = Collections.emptyMap();
		}
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey(), plugin);
			Map<String, Object> values = entry.getValue() == null ? Collections.<String, Object> emptyMap() : entry.getValue();
			Object aliases = values.get("aliases");
			if (aliases instanceof List) {
				for (Object alias : (List<?>) aliases) {
					command.getAliases().add(alias.toString());
				}
			} else if (aliases != null) {
				command.getAliases().add(aliases.toString());
			}
			if (values.containsKey("usage")) {
				command.setUsage(String.valueOf(values.get("usage")));
			}
			commands.put(command.getName().toLowerCase(), command);
			for (String alias : command.getAliases()) {
				commands.put(alias.toLowerCase(), command);
			}
		}
		plugins.put(plugin, jar);
		print("[" + yml.get("name") + "] Enabling " + yml.get("name") + " v" + yml.get("version"));
		// onLoad is never called here, while Bukkit calls it before onEnable.
		plugin.onEnable();
		return plugin;
	}

	private void disable(Plugin plugin) {
		plugin.onDisable();
		handlers.removeIf(handler -> handler.plugin == plugin);
		commands.values().removeIf(command -> command.getPlugin() == plugin);
		tasks.values().removeIf(owner -> owner == plugin);
		ProtocolLibrary.getProtocolManager().removePacketListeners(plugin);
		plugins.remove(plugin);
	}

	public void stop() {
		for (Plugin plugin : new ArrayList<Plugin>(plugins.keySet())) {
			disable(plugin);
		}
	}

	public void reload() {
		Map<Plugin, File> loaded = new LinkedHashMap<Plugin, File>(plugins);
		for (Plugin plugin : loaded.keySet()) {
			disable(plugin);
		}
		for (File jar : loaded.values()) {
			try {
				loadPlugin(jar);
			} catch (Exception e) {
				throw new IllegalStateException("Could not load plugin again", e);
			}
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned; Bukkit also takes the listener class's own non-public
		// handlers.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterTypes().length == 1) {
				handlers.add(new Handler(listener, method, annotation, plugin));
			}
		}
	}

	// Hands the event to the handlers by priority, in the order they were registered within one priority.
	public void callEvent(Event event) {
		List<Handler> sorted = new ArrayList<Handler>(handlers);
		sorted.sort(Comparator.comparing((Handler handler) -> handler.annotation.priority()));
		for (Handler handler : sorted) {
			boolean cancelled = event instanceof Cancellable && ((Cancellable) event).isCancelled();
			// Handlers match by instanceof here; Bukkit matches by the event class's handler list,
			// so a parent-type handler can miss subclass events.
			if (handler.method.getParameterTypes()[0].isInstance(event) && !(cancelled && handler.annotation.ignoreCancelled())) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					print("Could not pass event " + event.getClass().getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
				}
			}
		}
	}

	public CraftPlayer join(String name, String address) throws UnknownHostException {
		CraftPlayer player = new CraftPlayer(this, name, new InetSocketAddress(InetAddress.getByName(address), nextPort++));
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		if (players.size() >= maxPlayers) {
			login.disallow(PlayerLoginEvent.Result.KICK_FULL, "The server is full!");
		} else if (banned.contains(name.toLowerCase())) {
			login.disallow(PlayerLoginEvent.Result.KICK_BANNED, "You are banned from this server!");
		}
		callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			player.effect("refused: " + login.getKickMessage().replace("\n", "\\n"));
			return player;
		}
		players.add(player);
		print(name + "[" + player.getAddress() + "] logged in");
		PlayerJoinEvent join = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game.");
		callEvent(join);
		if (join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
		return player;
	}

	public void quit(Player player) {
		// No PlayerQuitEvent is fired here, unlike Bukkit.
		if (players.remove(player)) {
			print(player.getName() + " left the game");
		}
	}

	public void kick(CraftPlayer player, String reason) {
		if (!players.contains(player)) {
			return;
		}
		PlayerKickEvent event = new PlayerKickEvent(player, reason);
		callEvent(event);
		// A kicked player leaves without a PlayerQuitEvent or leave message here.
		if (!event.isCancelled() && players.remove(player)) {
			player.effect("kicked: " + event.getReason().replace("\n", "\\n"));
		}
	}

	public void op(String name) {
		ops.add(name.toLowerCase());
	}

	public void grant(String name, String node) {
		permissions.computeIfAbsent(name.toLowerCase(), key -> new HashSet<String>()).add(node);
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	public boolean hasPermission(String name, String node) {
		return isOp(name) || permissions.getOrDefault(name.toLowerCase(), Collections.<String> emptySet()).contains(node);
	}

	public void setBanned(String name, boolean value) {
		if (value) {
			banned.add(name.toLowerCase());
		} else {
			banned.remove(name.toLowerCase());
		}
	}

	public boolean isBanned(String name) {
		return banned.contains(name.toLowerCase());
	}

	// A line typed by a player: a command when it starts with a slash, else chat.
	public void chat(CraftPlayer player, String line) {
		if (line.startsWith("/")) {
			print(player.getName() + " issued server command: " + line);
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
			callEvent(event);
			if (!event.isCancelled()) {
				// Dispatches the original line, so listener changes to the message or player are
				// ignored; Bukkit dispatches the event's message.
				dispatchCommand(player, line.substring(1));
			}
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line);
			callEvent(event);
			if (!event.isCancelled()) {
				// Fixed format, sent to every online player; Bukkit uses the event's format and
				// recipients.
				broadcastMessage("<" + player.getName() + "> " + event.getMessage());
			}
		}
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		// Only plug-in commands exist here; Bukkit also has vanilla and built-in commands.
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
			print("Exception executing command '" + commandLine + "': " + e);
			return false;
		}
	}

	// A client packet: ProtocolLib's listeners see it first; one that passes moves the player.
	public void receive(CraftPlayer player, PacketContainer packet) {
		if (!((PacketFilterManager) ProtocolLibrary.getProtocolManager()).receive(player, packet)) {
			player.effect("packet dropped: " + packet.getType());
		} else if (packet.getType() != PacketType.Play.Client.CUSTOM_PAYLOAD) {
			StructureModifier<Double> doubles = packet.getDoubles();
			player.teleport(new Location(world, doubles.read(0), doubles.read(1), doubles.read(2)));
		}
	}

	public BukkitTask runTask(Plugin plugin, Runnable task) {
		// A Runnable already queued stays queued once; Bukkit schedules each call as its own task.
		tasks.put(task, plugin);
		return () -> plugin;
	}

	public void tick() {
		Map<Runnable, Plugin> due = new LinkedHashMap<Runnable, Plugin>(tasks);
		tasks.clear();
		for (Runnable task : due.keySet()) {
			try {
				task.run();
			} catch (RuntimeException e) {
				print("A task generated an exception: " + e);
			}
		}
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	// The name as typed, else the shortest online name that starts with it, ignoring case.
	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
			if (player.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<CraftPlayer>(players);
	}

	public int broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	public void savePlayers() {
		// Writes text files under playerdata in the working folder; CraftBukkit saves NBT .dat
		// files in the world folder.
		File folder = new File("playerdata");
		folder.mkdirs();
		for (CraftPlayer player : players) {
			String data = "name: " + player.getName() + "\nuuid: " + player.getUniqueId() + "\ngamemode: " + player.getGameMode() + "\n";
			try {
				Files.write(new File(folder, player.getUniqueId() + ".yml").toPath(), data.getBytes(StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public List<World> getWorlds() {
		return Collections.singletonList(world);
	}

	// Every command name and alias is a help topic "/name".
	public HelpMap getHelpMap() {
		return topic -> topic.startsWith("/") && commands.containsKey(topic.substring(1).toLowerCase()) ? new HelpTopic() {
		} : null;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public String getBukkitVersion() {
		return "1.8.8-R0.1-SNAPSHOT";
	}

	public GameMode getDefaultGameMode() {
		return GameMode.SURVIVAL;
	}

	public boolean getOnlineMode() {
		// Fixed false here; Bukkit reads online-mode from server.properties.
		return false;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	private static class Handler {
		final Listener listener;
		final Method method;
		final EventHandler annotation;
		final Plugin plugin;

		Handler(Listener listener, Method method, EventHandler annotation, Plugin plugin) {
			this.listener = listener;
			this.method = method;
			this.annotation = annotation;
			this.plugin = plugin;
		}
	}
}
