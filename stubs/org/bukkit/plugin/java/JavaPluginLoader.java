// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPluginLoader (the host's API), for running the plug-in outside a server.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** Creates a plug-in's main class (found on the class path) and switches plug-ins on and off. */
public final class JavaPluginLoader {
    private JavaPluginLoader() {
    }

    public static JavaPlugin load(Server server, PluginDescriptionFile description, File dataFolder) throws ReflectiveOperationException {
        Class<?> main = Class.forName(description.getMain(), true, JavaPluginLoader.class.getClassLoader());
        if (!JavaPlugin.class.isAssignableFrom(main))
            throw new IllegalArgumentException(description.getMain() + " does not extend JavaPlugin");
        JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        plugin.init(server, description, dataFolder);
        return plugin;
    }

    public static void enable(Plugin plugin) {
        if (plugin.isEnabled())
            return;
        ((JavaPlugin) plugin).setEnabled(true);
        plugin.onEnable();
    }

    /** Switches off a plug-in that failed to enable. */
    public static void disable(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
    }
}
