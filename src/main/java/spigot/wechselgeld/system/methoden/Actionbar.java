/*
 * Shows a message on a player's action bar by wrapping it in a JSON text component and sending a
 * chat packet with position byte 2.
 */
package spigot.wechselgeld.system.methoden;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Actionbar {
	
	public static void send(Player player, String nachricht) {
		CraftPlayer cp = (CraftPlayer)player;
		IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + nachricht+ "\"}");
		PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte)2);
		cp.getHandle().playerConnection.sendPacket(ppoc);
	}

}
