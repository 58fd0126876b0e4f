// Stand-in for ProtocolLib's com.comphenix.protocol.events.PacketContainer (a plug-in of the host server), for running the plug-in outside a server.
package com.comphenix.protocol.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedGameProfile;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

/** A packet of a type, its fields read and written by kind and index (ints start at 0, the others null). */
public class PacketContainer {
    private final PacketType type;
    private final List<Integer> ints;
    private final List<WrappedGameProfile> profiles;
    private final List<List<WrappedWatchableObject>> watchables;

    public PacketContainer(PacketType type) {
        this.type = type;
        // the fields of this kind each packet type carries: {ints, game profiles, watchable lists}
        int[] n = type == PacketType.Login.Client.START ? new int[] { 0, 1, 0 }
                : type == PacketType.Play.Client.USE_ENTITY ? new int[] { 1, 0, 0 }
                : type == PacketType.Play.Server.ENTITY_METADATA ? new int[] { 1, 0, 1 } : new int[3];
        // Only these three types get fields here; ProtocolLib reads the fields of any packet type
        // from the real packet.
        ints = new ArrayList<Integer>(Collections.nCopies(n[0], 0));
        profiles = new ArrayList<WrappedGameProfile>(Collections.nCopies(n[1], (WrappedGameProfile) null));
        watchables = new ArrayList<List<WrappedWatchableObject>>(Collections.nCopies(n[2], (List<WrappedWatchableObject>) null));
    }

    public PacketType getType() { return type; }
    public StructureModifier<Integer> getIntegers() { return new StructureModifier<Integer>(ints); }
    public StructureModifier<WrappedGameProfile> getGameProfiles() { return new StructureModifier<WrappedGameProfile>(profiles); }
    public StructureModifier<List<WrappedWatchableObject>> getWatchableCollectionModifier() {
        return new StructureModifier<List<WrappedWatchableObject>>(watchables);
    }

    /** A copy whose fields, down to the watchable objects, can change without touching this one. */
    public PacketContainer deepClone() {
        PacketContainer c = new PacketContainer(type);
        c.ints.clear();
        c.ints.addAll(ints);
        c.profiles.clear();
        c.profiles.addAll(profiles);
        for (int i = 0; i < watchables.size(); i++) {
            List<WrappedWatchableObject> list = watchables.get(i);
            if (list == null)
                continue;
            List<WrappedWatchableObject> copy = new ArrayList<WrappedWatchableObject>();
            for (WrappedWatchableObject w : list)
                copy.add(w == null ? null : new WrappedWatchableObject(w.getIndex(), w.getValue()));
            c.watchables.set(i, copy);
        }
        return c;
    }
}
