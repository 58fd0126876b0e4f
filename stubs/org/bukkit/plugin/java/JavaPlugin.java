// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin (the host's API), for running the plug-in outside a server.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Scanner;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** A plug-in's main class. The server creates it by reflection, then JavaPluginLoader gives it its context. */
public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder, configFile;
    private FileConfiguration config;
    private boolean enabled;

    final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.configFile = new File(dataFolder, "config.yml");
    }

    final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override public final Server getServer() { return server; }
    @Override public final PluginDescriptionFile getDescription() { return description; }
    @Override public final File getDataFolder() { return dataFolder; }
    @Override public final String getName() { return description.getName(); }
    @Override public final boolean isEnabled() { return enabled; }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    /** config.yml of the data folder (loaded on first use), with the config.yml the plug-in ships as defaults. */
    @Override
    public FileConfiguration getConfig() {
        if (config == null)
            reloadConfig();
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(configFile);
        InputStream in = getResource("config.yml");
        if (in == null)
            return;
        try (Scanner s = new Scanner(in, "UTF-8")) {
            YamlConfiguration defaults = new YamlConfiguration();
            defaults.loadFromString(s.useDelimiter("\\A").hasNext() ? s.next() : "");
            config.setDefaults(defaults);
        } catch (Exception e) {
            server.getLogger().log(Level.SEVERE, "Cannot read the default config.yml of " + getName(), e);
        }
    }

    /** Writes the shipped config.yml into the data folder unless one is there. */
    public void saveDefaultConfig() {
        if (!configFile.exists())
            saveResource("config.yml", false);
    }

    /** Copies a resource the plug-in ships into its data folder; an existing file is kept unless replace. */
    public void saveResource(String path, boolean replace) {
        if (path == null || path.isEmpty())
            throw new IllegalArgumentException("The resource path cannot be empty");
        path = path.replace('\\', '/');
        InputStream in = getResource(path);
        if (in == null)
            throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
        File out = new File(dataFolder, path);
        try (InputStream from = in) {
            if (out.exists() && !replace) {
                server.getLogger().warning("Could not save " + out.getName() + " to " + out + ": it already exists");
                return;
            }
            out.getParentFile().mkdirs();
            Files.copy(from, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            server.getLogger().log(Level.SEVERE, "Could not save " + out.getName() + " to " + out, e);
        }
    }

    /** A resource the plug-in ships (from its class path), or null. */
    public InputStream getResource(String name) {
        return getClass().getClassLoader().getResourceAsStream(name);
    }
}
