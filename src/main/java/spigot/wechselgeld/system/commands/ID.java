/*
 * Shows a player a framed chat summary of the item in their hand: material, numeric id, stack
 * count against the maximum, and durability used. A few block materials also get a data sub-id.
 * Console senders, players without permission and players with empty hands all get a false return,
 * and only the last two get a message.
 */
package spigot.wechselgeld.system.commands;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import spigot.wechselgeld.system.main.Data;

public class ID implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		
		if(commandSender instanceof Player) {
			Player player = (Player)commandSender;
			if(!player.hasPermission("wntd.core.id")) {
				player.sendMessage(Data.getNoPerms);
				return false;
			}
			// Type id 0 is air, which is what an empty hand reports.
			if(player.getItemInHand().getTypeId() == 0) {
				player.sendMessage(Data.getErrorPrefix + "\u00a77Du musst ein \u00a73Item \u00a77in der \u00a73Hand \u00a77halten.");
				return false;
			}
			ItemStack itemStack = player.getItemInHand();
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("\u00a78\u00a7m=\u00bb\u00a7m---------------------\u00a77[ \u00a7f\u00a7lCORE \u00a77]\u00a78\u00a7m---------------------\u00ab=\u00a7r\n \n");
			stringBuilder.append("\u00a77Informationen \u00fcber das \u00a73Item \u00a77in deiner \u00a73Hand\u00a77:\n");
			stringBuilder.append(" \n");
			stringBuilder.append("\u00a77Material\u00a78: \u00a73"+itemStack.getType()+"\n");
			stringBuilder.append("\u00a77Id\u00a78: \u00a73"+itemStack.getTypeId()+"\n");
			// Only these materials get the sub-id line. It reads the legacy data byte from the
			// item's MaterialData, which is what tells variants such as wool colours apart.
			if(itemStack.getType() == Material.WOOL || itemStack.getType() == Material.WOOD || itemStack.getType() == Material.SANDSTONE || itemStack.getType() == Material.LOG || itemStack.getType() == Material.STEP || itemStack.getType() == Material.QUARTZ_BLOCK || itemStack.getType() == Material.CLAY || itemStack.getType() == Material.GLASS)
				stringBuilder.append("\u00a77Sub-Id\u00a78: \u00a73"+itemStack.getData().getData()+"\n");
			stringBuilder.append("\u00a77St\u00fcck\u00a78: \u00a73"+itemStack.getAmount()+"/"+itemStack.getMaxStackSize()+"\n");
			// getDurability returns the damage taken so far, not the uses remaining, so the label
			// refers to durability used.
			stringBuilder.append("\u00a77Haltbarkeit verbraucht\u00a78: \u00a73"+itemStack.getDurability()+"\n \n");
			stringBuilder.append("\u00a78\u00a7m=\u00bb\u00a7m---------------------\u00a77[ \u00a7f\u00a7lCORE \u00a77]\u00a78\u00a7m---------------------\u00ab=");
			player.sendMessage(stringBuilder.toString());
			return true;
		}
		return false;
	}
}
