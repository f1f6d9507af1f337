// Stand-in for ProtocolLib 4: com.comphenix.protocol.events.PacketContainer, a packet's double and String fields.
package com.comphenix.protocol.events;

import java.util.ArrayList;
import java.util.List;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;

public class PacketContainer {
	private final PacketType type;
	/**
	 * Starts empty and grows on write, unlike a real packet, whose fields are fixed by its class.
	 */
	private final List<Double> doubles = new ArrayList<Double>();
	private final List<String> strings = new ArrayList<String>();

	public PacketContainer(PacketType type) {
		this.type = type;
	}

	public PacketType getType() {
		return type;
	}

	public StructureModifier<Double> getDoubles() {
		return new StructureModifier<Double>(doubles);
	}

	public StructureModifier<String> getStrings() {
		return new StructureModifier<String>(strings);
	}
}
