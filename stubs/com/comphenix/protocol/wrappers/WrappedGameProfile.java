// Stand-in for ProtocolLib's com.comphenix.protocol.wrappers.WrappedGameProfile (a plug-in of the host server), for running the plug-in outside a server.
package com.comphenix.protocol.wrappers;

import java.util.UUID;

/** A player's identity as a packet carries it. */
public class WrappedGameProfile {
    private final UUID id;
    private final String name;

    public WrappedGameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getUUID() { return id; }
    public String getName() { return name; }
}
