/*
 * Sends title, subtitle and action-bar text to one player by building JSON chat components and
 * writing the packets straight to the player's connection.
 */
package spigot.wechselgeld.system.methoden;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Title {

	/**
	 * Same packet as Actionbar.send: position byte 2 shows msg above the hotbar. msg must not
	 * contain double quotes or backslashes, since it is inserted into the JSON as-is.
	 */
	public static void sendActionBar(Player player, String msg) {
		PlayerConnection con = ((CraftPlayer) player).getHandle().playerConnection;
		IChatBaseComponent chat = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + msg + "\"}");
		PacketPlayOutChat packet = new PacketPlayOutChat(chat, (byte) 2);
		con.sendPacket(packet);
	}

	/**
	 * fadein, stay and fadeout are in game ticks, so 10, 70, 20 means half a second fading in,
	 * three and a half seconds shown and one second fading out; title and subtitle go into the
	 * JSON unescaped, like the action-bar text.
	 */
	public static void sendTitle(Player p, String title, String subtitle, int fadein, int stay, int fadeout) {
		PlayerConnection con = ((CraftPlayer) p).getHandle().playerConnection;
		IChatBaseComponent ititle = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + title + "\"}");
		IChatBaseComponent isub = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + subtitle + "\"}");
		PacketPlayOutTitle titletime = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, ititle, fadein,
				stay, fadeout);
		PacketPlayOutTitle subtitletime = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, isub);
		PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, ititle);
		PacketPlayOutTitle subPacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, isub);
		// The timing packets are sent before the text packets, so the title appears with these
		// times.
		con.sendPacket(titletime);
		con.sendPacket(subtitletime);
		con.sendPacket(titlePacket);
		con.sendPacket(subPacket);
	}
}
