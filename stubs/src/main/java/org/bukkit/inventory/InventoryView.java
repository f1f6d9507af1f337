// Stand-in for the Bukkit 1.8.8 API: org.bukkit.inventory.InventoryView, returned and not read by the plug-in.
package org.bukkit.inventory;

public abstract class InventoryView {
}
