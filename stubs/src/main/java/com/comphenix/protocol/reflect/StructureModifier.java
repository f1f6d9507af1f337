// Stand-in for ProtocolLib 4: com.comphenix.protocol.reflect.StructureModifier, the fields of one kind in a packet.
package com.comphenix.protocol.reflect;

import java.util.List;

public class StructureModifier<TField> {
	private final List<TField> fields;

	public StructureModifier(List<TField> fields) {
		this.fields = fields;
	}

	public TField read(int fieldIndex) {
		return fields.get(fieldIndex);
	}

	public StructureModifier<TField> write(int fieldIndex, TField value) {
		while (fields.size() <= fieldIndex) {
			fields.add(null);
		}
		fields.set(fieldIndex, value);
		return this;
	}
}
