// Stand-in for CraftBukkit's CraftPlayer (v1_8_R3): one player's state, and a console line for every effect on it.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Keeps one player's state in memory, and each change to items, messages, flight, game mode or
 * position prints a line tagged with the name through the server instead of reaching a client.
 */
public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final UUID uniqueId;
	private final InetSocketAddress address;
	private final EntityPlayer handle = new EntityPlayer();
	// The players this one cannot see.
	private final Set<UUID> hidden = new HashSet<UUID>();
	private final Map<PotionEffectType, PotionEffect> effects = new HashMap<PotionEffectType, PotionEffect>();
	private GameMode gameMode;
	private boolean allowFlight;
	private boolean flying;
	private Location location;

	private final PlayerInventory inventory = new PlayerInventory() {
		// 36 slots; the hand is slot 0.
		private final ItemStack[] slots = new ItemStack[36];

		// Each item takes the first empty slot without merging into similar stacks or splitting
		// past the stack size, as Bukkit would.
		public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
			HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
			for (int i = 0; i < items.length; i++) {
				int slot = 0;
				while (slot < slots.length && slots[slot] != null && slots[slot].getType() != Material.AIR) {
					slot++;
				}
				if (slot == slots.length) {
					left.put(i, items[i]);
				} else {
					slots[slot] = items[i];
					effect("item: " + describe(items[i]));
				}
			}
			return left;
		}

		public ItemStack getItemInHand() {
			return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];
		}

		public void setItemInHand(ItemStack stack) {
			slots[0] = stack;
			effect("hand: " + describe(stack));
		}
	};

	public CraftPlayer(CraftServer server, String name, InetSocketAddress address) {
		this.server = server;
		this.name = name;
		this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.address = address;
		this.gameMode = server.getDefaultGameMode();
		this.location = new Location(server.getWorlds().get(0), 0, 64, 0);
		handle.playerConnection = new PlayerConnection(this::effect);
	}

	public void effect(String line) {
		server.print("[" + name + "] " + line);
	}

	private static String describe(ItemStack stack) {
		String name = stack.getItemMeta().getDisplayName();
		return stack.getType() + ":" + stack.getDurability() + " x" + stack.getAmount() + (name == null ? "" : " " + name);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public void sendMessage(String message) {
		for (String line : message.split("\n")) {
			effect("chat: " + line);
		}
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return server.isOp(name);
	}

	public boolean hasPermission(String node) {
		return server.hasPermission(name, node);
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public void kickPlayer(String message) {
		server.kick(this, message);
	}

	public boolean isBanned() {
		return server.isBanned(name);
	}

	public void setBanned(boolean banned) {
		server.setBanned(name, banned);
		effect(banned ? "banned" : "unbanned");
	}

	public boolean isOnline() {
		return server.getOnlinePlayers().contains(this);
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		if (value && !allowFlight) {
			throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		}
		flying = value;
		effect("flying: " + value);
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying = flying && flight;
		effect("allow flight: " + flight);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		effect("gamemode: " + mode);
	}

	/**
	 * Replaces a same-type effect and returns true; Bukkit 1.8 returns false and keeps the old
	 * one.
	 */
	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		effect("effect: " + effect.getType().getName() + " " + effect.getDuration() + " " + effect.getAmplifier());
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type) != null) {
			effect("effect removed: " + type.getName());
		}
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Empty here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public InventoryView openWorkbench(Location location, boolean force) {
		effect("window: WORKBENCH");
		return new InventoryView() {
		};
	}

	public InventoryView openEnchanting(Location location, boolean force) {
		effect("window: ENCHANTING");
		return new InventoryView() {
		};
	}

	public void hidePlayer(Player player) {
		if (player != this && hidden.add(player.getUniqueId())) {
			effect("hide: " + player.getName());
		}
	}

	public void showPlayer(Player player) {
		if (hidden.remove(player.getUniqueId())) {
			effect("show: " + player.getName());
		}
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player.getUniqueId());
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * No PlayerTeleportEvent here, so it cannot be cancelled and always returns true.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		effect("position: " + location.getX() + " " + location.getY() + " " + location.getZ());
		return true;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		effect("sound: " + sound);
	}

	public void chat(String msg) {
		server.chat(this, msg);
	}
}
