// Stand-in for the 1.8.8 server's net.minecraft.server.v1_8_R3.PacketPlayOutChat: position 2 is the action bar.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
	final IChatBaseComponent component;
	final byte position;

	public PacketPlayOutChat(IChatBaseComponent component) {
		this(component, (byte) 1);
	}

	public PacketPlayOutChat(IChatBaseComponent component, byte position) {
		this.component = component;
		this.position = position;
	}
}
