// Stand-in for the Bukkit 1.8.8 API: org.bukkit.inventory.meta.ItemMeta, with its Spigot part.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta extends Cloneable {
	String getDisplayName();

	void setDisplayName(String name);

	void setLore(List<String> lore);

	Spigot spigot();

	ItemMeta clone();

	class Spigot {
		public void setUnbreakable(boolean unbreakable) {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}
