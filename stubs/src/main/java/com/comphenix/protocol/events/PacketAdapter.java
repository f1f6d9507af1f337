// Stand-in for ProtocolLib 4: com.comphenix.protocol.events.PacketAdapter.
package com.comphenix.protocol.events;

import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.PacketType;

public abstract class PacketAdapter implements PacketListener {
	protected Plugin plugin;
	private final ListeningWhitelist receivingWhitelist;

	public PacketAdapter(Plugin plugin, ListenerPriority listenerPriority, PacketType... types) {
		this.plugin = plugin;
		this.receivingWhitelist = new ListeningWhitelist(listenerPriority, types);
	}

	/**
	 * Empty here; ProtocolLib's own version throws unless a subclass overrides it.
	 */
	public void onPacketReceiving(PacketEvent event) {
	}

	public ListeningWhitelist getReceivingWhitelist() {
		return receivingWhitelist;
	}

	public Plugin getPlugin() {
		return plugin;
	}
}
