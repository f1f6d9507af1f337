// Stand-in for ProtocolLib 4: com.comphenix.protocol.ProtocolLibrary, one packet manager for the whole process.
package com.comphenix.protocol;

import com.comphenix.protocol.injector.PacketFilterManager;

public class ProtocolLibrary {
	private static final ProtocolManager MANAGER = new PacketFilterManager();

	public static ProtocolManager getProtocolManager() {
		return MANAGER;
	}
}
