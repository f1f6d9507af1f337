// Stand-in for CraftBukkit's item meta (v1_8_R3): one meta for every item, with name, lore, unbreakable and skull owner.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.List;

import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaItem implements SkullMeta {
	private String displayName;
	private List<String> lore;
	private boolean unbreakable;
	private String owner;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void setUnbreakable(boolean unbreakable) {
				CraftMetaItem.this.unbreakable = unbreakable;
			}
		};
	}

	public String getOwner() {
		return owner;
	}

	/**
	 * Always returns true and keeps any string here, unlike CraftBukkit's skull meta, which
	 * refuses names over 16 characters.
	 */
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public CraftMetaItem clone() {
		try {
			return (CraftMetaItem) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}
}
