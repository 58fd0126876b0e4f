// Stand-in for Mojang authlib's com.mojang.authlib.GameProfile (part of the host server), for running the plug-in outside a server.
package com.mojang.authlib;

import java.util.UUID;

/** A player's identity: his UUID and name. */
public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        // Whitespace-only names pass here; authlib's blank check rejects them.
        if (id == null && (name == null || name.isEmpty()))
            throw new IllegalArgumentException("Name and ID cannot both be blank");
        this.id = id;
        this.name = name;
    }

    public UUID getId() { return id; }
    public String getName() { return name; }

    @Override
    public String toString() {
        return "GameProfile{id=" + id + ", name=" + name + "}";
    }
}
