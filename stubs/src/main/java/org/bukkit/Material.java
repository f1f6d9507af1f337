// Stand-in for the Bukkit 1.8.8 API: org.bukkit.Material, the materials the plug-in names, with their 1.8 ids.
package org.bukkit;

public enum Material {
	AIR(0), WOOD(5), LOG(17), GLASS(20), SANDSTONE(24), WOOL(35), STEP(44), CLAY(82), QUARTZ_BLOCK(155), SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public int getMaxStackSize() {
		return 64;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
