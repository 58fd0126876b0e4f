// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.authlib.GameProfile;

/** Adds (or changes, removes) players in the client's player list, kept as their profiles. */
public class PacketPlayOutPlayerInfo implements Packet {
    public enum EnumPlayerInfoAction {
        ADD_PLAYER, UPDATE_GAME_MODE, UPDATE_LATENCY, UPDATE_DISPLAY_NAME, REMOVE_PLAYER
    }

    public final EnumPlayerInfoAction action;
    public final List<GameProfile> profiles;

    public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer... players) {
        this.action = action;
        List<GameProfile> list = new ArrayList<GameProfile>();
        for (EntityPlayer p : players)
            list.add(p.getProfile());
        this.profiles = Collections.unmodifiableList(list);
    }
}
