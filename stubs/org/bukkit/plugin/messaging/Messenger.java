// Stand-in for Bukkit's org.bukkit.plugin.messaging.Messenger (the host's API), for running the plug-in outside a server.
package org.bukkit.plugin.messaging;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/** Plug-in channels: what a client sends on a channel goes to the listeners registered for it. */
public class Messenger {
    private final Logger logger;
    private final List<Object[]> incoming = new ArrayList<Object[]>(); // {plugin, channel, listener}

    public Messenger(Logger logger) {
        this.logger = logger;
    }

    public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
        if (plugin == null || channel == null || listener == null)
            throw new IllegalArgumentException("Plugin, channel and listener cannot be null");
        incoming.add(new Object[] { plugin, channel, listener });
    }

    /** Hands a message a player's client sent on a channel to that channel's listeners. */
    public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
        for (Object[] r : new ArrayList<Object[]>(incoming)) {
            if (!r[1].equals(channel) || !((Plugin) r[0]).isEnabled())
                continue;
            try {
                ((PluginMessageListener) r[2]).onPluginMessageReceived(channel, source, message);
            } catch (Throwable t) {
                logger.log(Level.SEVERE, "Could not pass the " + channel + " message to " + ((Plugin) r[0]).getName(), t);
            }
        }
    }
}
