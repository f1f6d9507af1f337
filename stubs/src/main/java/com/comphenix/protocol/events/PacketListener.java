// Stand-in for ProtocolLib 4: com.comphenix.protocol.events.PacketListener.
package com.comphenix.protocol.events;

import org.bukkit.plugin.Plugin;

/**
 * ProtocolLib's interface also declares the sending-side methods, which are left out here.
 */
public interface PacketListener {
	void onPacketReceiving(PacketEvent event);

	ListeningWhitelist getReceivingWhitelist();

	Plugin getPlugin();
}
