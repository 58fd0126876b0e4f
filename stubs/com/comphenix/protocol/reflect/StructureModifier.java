// Stand-in for ProtocolLib's com.comphenix.protocol.reflect.StructureModifier (a plug-in of the host server), for running the plug-in outside a server.
package com.comphenix.protocol.reflect;

import java.util.List;

/** The fields of one kind in a packet, by index; writing changes the packet. */
public class StructureModifier<T> {
    private final List<T> fields;

    public StructureModifier(List<T> fields) {
        this.fields = fields;
    }

    public T read(int index) {
        check(index);
        return fields.get(index);
    }

    public StructureModifier<T> write(int index, T value) {
        check(index);
        fields.set(index, value);
        return this;
    }

    public int size() {
        return fields.size();
    }

    private void check(int index) {
        if (index < 0 || index >= fields.size())
            throw new IndexOutOfBoundsException("No field with index " + index + " (the packet has " + fields.size() + " of this kind)");
    }
}
