// Stand-in for ProtocolLib 4's packet manager: hands a client packet to the listeners of its type by priority.
package com.comphenix.protocol.injector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;

public class PacketFilterManager implements ProtocolManager {
	private final List<PacketListener> listeners = new ArrayList<PacketListener>();

	public void addPacketListener(PacketListener listener) {
		listeners.add(listener);
	}

	public void removePacketListeners(Plugin plugin) {
		listeners.removeIf(listener -> listener.getPlugin() == plugin);
	}

	// Returns false when a listener cancelled the packet, so the server drops it.
	public boolean receive(Player player, PacketContainer packet) {
		PacketEvent event = PacketEvent.fromClient(this, packet, player);
		List<PacketListener> sorted = new ArrayList<PacketListener>(listeners);
		sorted.sort(Comparator.comparing(listener -> listener.getReceivingWhitelist().getPriority()));
		for (PacketListener listener : sorted) {
			if (listener.getReceivingWhitelist().getTypes().contains(packet.getType())) {
				listener.onPacketReceiving(event);
			}
		}
		return !event.isCancelled();
	}
}
