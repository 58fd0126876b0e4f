// Stand-in for ProtocolLib's com.comphenix.protocol.events.ListeningWhitelist (a plug-in of the host server), for running the plug-in outside a server.
package com.comphenix.protocol.events;

import java.util.Collections;
import java.util.Set;

import com.comphenix.protocol.PacketType;

/** The packet types a listener wants. */
public class ListeningWhitelist {
    private final Set<PacketType> types;

    public ListeningWhitelist(Set<PacketType> types) {
        this.types = Collections.unmodifiableSet(types);
    }

    public Set<PacketType> getTypes() {
        return types;
    }
}
