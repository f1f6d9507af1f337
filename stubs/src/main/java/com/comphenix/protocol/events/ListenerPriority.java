// Stand-in for ProtocolLib 4: com.comphenix.protocol.events.ListenerPriority, called from first to last.
package com.comphenix.protocol.events;

public enum ListenerPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
