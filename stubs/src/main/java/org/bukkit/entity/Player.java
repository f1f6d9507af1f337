// Stand-in for the Bukkit 1.8.8 API: org.bukkit.entity.Player, its super-interfaces flattened into it.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Extends only CommandSender here, whereas Bukkit's Player also extends HumanEntity and
 * OfflinePlayer, so it is no Entity in this stub.
 */
public interface Player extends CommandSender {
	UUID getUniqueId();

	InetSocketAddress getAddress();

	void kickPlayer(String message);

	boolean isBanned();

	void setBanned(boolean banned);

	boolean isOnline();

	boolean isFlying();

	void setFlying(boolean value);

	void setAllowFlight(boolean flight);

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	boolean hasPotionEffect(PotionEffectType type);

	PlayerInventory getInventory();

	void updateInventory();

	ItemStack getItemInHand();

	InventoryView openWorkbench(Location location, boolean force);

	InventoryView openEnchanting(Location location, boolean force);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	boolean canSee(Player player);

	Location getLocation();

	boolean teleport(Location location);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void chat(String msg);
}
