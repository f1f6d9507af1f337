// Stand-in for the 1.8.8 server's net.minecraft.server.v1_8_R3.PacketPlayOutTitle.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
	final EnumTitleAction action;
	final IChatBaseComponent text;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		this(action, text, -1, -1, -1);
	}

	/**
	 * The three timings are ignored here, while the real packet stores them.
	 */
	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this.action = action;
		this.text = text;
	}

	public enum EnumTitleAction {
		TITLE, SUBTITLE, TIMES
	}
}
