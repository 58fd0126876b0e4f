// Stand-in for ProtocolLib's com.comphenix.protocol.ProtocolLibrary (a plug-in of the host server), for running the plug-in outside a server.
package com.comphenix.protocol;

/** Where plug-ins find the running server's ProtocolManager (set anew by each stand-in server). */
public final class ProtocolLibrary {
    private static ProtocolManager manager;

    private ProtocolLibrary() {
    }

    public static ProtocolManager getProtocolManager() {
        return manager;
    }

    public static void setProtocolManager(ProtocolManager protocolManager) {
        manager = protocolManager;
    }
}
