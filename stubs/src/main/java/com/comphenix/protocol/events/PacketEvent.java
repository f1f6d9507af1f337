// Stand-in for ProtocolLib 4: com.comphenix.protocol.events.PacketEvent.
package com.comphenix.protocol.events;

import org.bukkit.entity.Player;

import com.comphenix.protocol.PacketType;

public class PacketEvent {
	private final PacketContainer packet;
	private final Player player;
	private boolean cancel;

	private PacketEvent(PacketContainer packet, Player player) {
		this.packet = packet;
		this.player = player;
	}

	/**
	 * source is ignored here, while ProtocolLib keeps it as the event's source.
	 */
	public static PacketEvent fromClient(Object source, PacketContainer packet, Player client) {
		return new PacketEvent(packet, client);
	}

	public PacketType getPacketType() {
		return packet.getType();
	}

	public Player getPlayer() {
		return player;
	}

	public PacketContainer getPacket() {
		return packet;
	}

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
