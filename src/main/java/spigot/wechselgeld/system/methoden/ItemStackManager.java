/*
 * Static factories that build one ItemStack each, chosen by material or by legacy numeric id and
 * data value, with a display name and optionally a single lore line, an amount, an unbreakable
 * flag or a player-head owner. Every overload follows the same steps: create the stack, take its
 * ItemMeta, change it and write it back with setItemMeta. getHeadFriend adds one switch: the owner
 * name "off" yields a skull without an owner.
 */
package spigot.wechselgeld.system.methoden;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStackManager {

	public static ItemStack getItemStack(Material material, String displayname) {
		ItemStack stack = new ItemStack(material);
		ItemMeta stackm = stack.getItemMeta();
		stackm.setDisplayName(displayname);
		// getItemMeta hands back a copy, so the changes only reach the stack through this
		// setItemMeta call.
		stack.setItemMeta(stackm);
		return stack;
	}

	public static ItemStack getItemStack(Material material, String displayname, Boolean unbreak) {
		ItemStack stack = new ItemStack(material);
		ItemMeta stackm = stack.getItemMeta();
		stackm.setDisplayName(displayname);
		// Uses the Spigot meta extension; a null unbreak fails when it is unboxed to boolean.
		stackm.spigot().setUnbreakable(unbreak);
		stack.setItemMeta(stackm);
		return stack;
	}

	public static ItemStack getItemStack(Material material, String displayname, String lore) {
		ItemStack stack = new ItemStack(material);
		ItemMeta stackm = stack.getItemMeta();
		stackm.setDisplayName(displayname);
		// The lore parameter becomes a one-element list, so each String-lore overload shows
		// exactly one lore line.
		ArrayList<String> list = new ArrayList<String>();
		list.add(lore);
		stackm.setLore(list);
		stack.setItemMeta(stackm);
		return stack;
	}

	public static ItemStack getItemStack(Material material, String displayname, String lore, Integer amount) {
		// amount becomes the stack size as given; nothing here limits it.
		ItemStack stack = new ItemStack(material, amount);
		ItemMeta stackm = stack.getItemMeta();
		stackm.setDisplayName(displayname);
		ArrayList<String> list = new ArrayList<String>();
		list.add(lore);
		stackm.setLore(list);
		stack.setItemMeta(stackm);
		return stack;
	}

	public static ItemStack getItemStack(Integer itemid, Integer itemdata, String displayname) {
		// The data value goes through a decimal string into Byte.valueOf and is unboxed into the
		// short damage value: itemdata 5 gives damage 5, while 200 lies outside -128..127 and
		// throws NumberFormatException.
		ItemStack stack = new ItemStack(itemid, 1, Byte.valueOf(String.valueOf(itemdata)));
		ItemMeta stackm = stack.getItemMeta();
		stackm.setDisplayName(displayname);
		stack.setItemMeta(stackm);
		return stack;
	}

	public static ItemStack getItemStack(Integer itemid, Integer itemdata, String displayname, String lore) {
		ItemStack stack = new ItemStack(itemid, 1, Byte.valueOf(String.valueOf(itemdata)));
		ItemMeta stackm = stack.getItemMeta();
		stackm.setDisplayName(displayname);
		ArrayList<String> list = new ArrayList<String>();
		list.add(lore);
		stackm.setLore(list);
		stack.setItemMeta(stackm);
		return stack;
	}

	public static ItemStack getItemStack(Integer itemid, Integer itemdata, String displayname, String lore,
			Integer amount) {
		ItemStack stack = new ItemStack(itemid, amount, Byte.valueOf(String.valueOf(itemdata)));
		ItemMeta stackm = stack.getItemMeta();
		stackm.setDisplayName(displayname);
		ArrayList<String> list = new ArrayList<String>();
		list.add(lore);
		stackm.setLore(list);
		stack.setItemMeta(stackm);
		return stack;
	}

	public static ItemStack getHead(String displayname, String playername) {
		// Damage 3 is the player-head variant of SKULL_ITEM, the one whose skin setOwner sets.
		ItemStack stack = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta stackm = (SkullMeta) stack.getItemMeta();
		stackm.setDisplayName(displayname);
		stackm.setOwner(playername);
		stack.setItemMeta(stackm);
		return stack;
	}

	public static ItemStack getHead(String displayname, String lore, String playername) {
		ItemStack stack = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta stackm = (SkullMeta) stack.getItemMeta();
		stackm.setDisplayName(displayname);
		stackm.setOwner(playername);
		ArrayList<String> list = new ArrayList<String>();
		list.add(lore);
		stackm.setLore(list);
		stack.setItemMeta(stackm);
		return stack;
	}

	public static ItemStack getHeadFriend(String displayname, String lore, String playername) {
		// The check ignores case, so "OFF" also gives the plain skull with default damage and no
		// owner.
		if (playername.equalsIgnoreCase("off")) {
			ItemStack stack = new ItemStack(Material.SKULL_ITEM);
			SkullMeta stackm = (SkullMeta) stack.getItemMeta();
			stackm.setDisplayName(displayname);
			ArrayList<String> list = new ArrayList<String>();
			list.add(lore);
			stackm.setLore(list);
			stack.setItemMeta(stackm);
			return stack;
		} else {
			ItemStack stack = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			SkullMeta stackm = (SkullMeta) stack.getItemMeta();
			stackm.setDisplayName(displayname);
			stackm.setOwner(playername);
			ArrayList<String> list = new ArrayList<String>();
			list.add(lore);
			stackm.setLore(list);
			stack.setItemMeta(stackm);
			return stack;

		}

	}

	/**
	 * The given list is used as the lore directly, so its order is the line order shown.
	 */
	public static ItemStack getHead(String displayname, ArrayList<String> lore, String playername) {
		ItemStack stack = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta stackm = (SkullMeta) stack.getItemMeta();
		stackm.setDisplayName(displayname);
		stackm.setOwner(playername);
		stackm.setLore(lore);
		stack.setItemMeta(stackm);
		return stack;
	}
}
