// Stand-in for Bukkit's org.bukkit.configuration.InvalidConfigurationException (the host's API), for running the plug-in outside a server.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
