// Stand-in for Minecraft 1.8's net.minecraft.server.v1_8_R3.Packet (the host server's internals), for running the plug-in outside a server.
package net.minecraft.server.v1_8_R3;

/** Something the server sends to a client. */
public interface Packet {
}
