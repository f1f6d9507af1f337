// Stand-in for the Bukkit 1.8.8 API: org.bukkit.potion.PotionEffectType, the types the plug-in names.
package org.bukkit.potion;

public abstract class PotionEffectType {
	public static final PotionEffectType ABSORPTION = new PotionEffectType("ABSORPTION") {
	};
	public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION") {
	};
	public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS") {
	};
	public static final PotionEffectType SLOW = new PotionEffectType("SLOW") {
	};

	private final String name;

	protected PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Duration kept as given; Bukkit scales it by the type's duration modifier.
	 */
	public PotionEffect createEffect(int duration, int amplifier) {
		return new PotionEffect(this, duration, amplifier);
	}
}
