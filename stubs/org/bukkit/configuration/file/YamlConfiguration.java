// Stand-in for Bukkit's org.bukkit.configuration.file.YamlConfiguration (the host's API), for running the plug-in outside a server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.NoSuchFileException;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

/** A configuration read from and written as YAML (by snakeyaml). */
public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        if (root.isEmpty())
            return "";
        DumperOptions o = new DumperOptions();
        o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        o.setIndent(2);
        o.setWidth(4096);
        // No header is written, whereas Bukkit's YamlConfiguration puts the configured header
        // comment ahead of the dumped YAML.
        return new Yaml(o).dump(root);
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object top;
        try {
            top = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException("Not valid YAML: " + e.getMessage(), e);
        }
        if (top != null && !(top instanceof Map))
            throw new InvalidConfigurationException("The top level is not a map", null);
        root.clear();
        if (top != null)
            root.putAll(tree((Map<?, ?>) top));
    }

    /** The file's configuration; empty when the file is missing, or unreadable (logged). */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration c = new YamlConfiguration();
        try {
            c.load(file);
        } catch (FileNotFoundException | NoSuchFileException e) {
            // no file: an empty configuration
        } catch (Exception e) {
            if (Bukkit.getServer() != null)
                Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file, e);
            else
                e.printStackTrace();
        }
        return c;
    }
}
