// Stand-in for ProtocolLib's com.comphenix.protocol.wrappers.WrappedWatchableObject (a plug-in of the host server), for running the plug-in outside a server.
package com.comphenix.protocol.wrappers;

/** One entry of an entity's metadata: its index and value (index 6 of a living entity: its health, a Float). */
public class WrappedWatchableObject {
    private final int index;
    private Object value;

    public WrappedWatchableObject(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() { return index; }
    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
}
