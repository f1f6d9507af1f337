// Stand-in for the Bukkit 1.8.8 API: org.bukkit.inventory.PlayerInventory, Inventory flattened into it.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	ItemStack getItemInHand();

	void setItemInHand(ItemStack stack);
}
