// Stand-in for ProtocolLib 4: com.comphenix.protocol.ProtocolManager.
package com.comphenix.protocol;

import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.events.PacketListener;

public interface ProtocolManager {
	void addPacketListener(PacketListener listener);

	void removePacketListeners(Plugin plugin);
}
