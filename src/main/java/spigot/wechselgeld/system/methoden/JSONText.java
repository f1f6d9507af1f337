package spigot.wechselgeld.system.methoden;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class JSONText {

	/**
	 * Sends text as one chat line that runs "/" + command when clicked. text and command go into
	 * the JSON unescaped, so they must not contain double quotes or backslashes.
	 */
	public static void send(Player player, String text, String command) {
		CraftPlayer cp = (CraftPlayer) player;
		IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\":\"\",\"extra\":[{\"text\":\"" + text
				+ "\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/" + command + "\"}}]}");
		PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc);
		cp.getHandle().playerConnection.sendPacket(ppoc);
	}

}
