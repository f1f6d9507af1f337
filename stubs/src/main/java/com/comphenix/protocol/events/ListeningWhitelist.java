// Stand-in for ProtocolLib 4: com.comphenix.protocol.events.ListeningWhitelist, the priority and packet types of a listener.
package com.comphenix.protocol.events;

import java.util.Arrays;
import java.util.List;

import com.comphenix.protocol.PacketType;

public class ListeningWhitelist {
	private final ListenerPriority priority;
	private final List<PacketType> types;

	public ListeningWhitelist(ListenerPriority priority, PacketType... types) {
		this.priority = priority;
		this.types = Arrays.asList(types);
	}

	public ListenerPriority getPriority() {
		return priority;
	}

	public List<PacketType> getTypes() {
		return types;
	}
}
