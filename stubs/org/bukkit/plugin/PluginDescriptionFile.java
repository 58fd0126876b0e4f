// Stand-in for Bukkit's org.bukkit.plugin.PluginDescriptionFile (the host's API), for running the plug-in outside a server.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/** A plug-in's plugin.yml: name, main class, version and commands. */
public final class PluginDescriptionFile {
    private final String name, main, version;
    private final Map<String, Map<?, ?>> commands = new LinkedHashMap<String, Map<?, ?>>();

    public PluginDescriptionFile(InputStream yaml) {
        Object top = new Yaml(new SafeConstructor(new LoaderOptions())).load(yaml);
        Map<?, ?> m = top instanceof Map ? (Map<?, ?>) top : Collections.emptyMap();
        // A missing name or main class throws IllegalArgumentException in this stub, where Bukkit
        // throws its checked InvalidDescriptionException.
        if (m.get("name") == null || m.get("main") == null)
            throw new IllegalArgumentException("plugin.yml needs a name and a main class");
        name = m.get("name").toString();
        main = m.get("main").toString();
        // A missing version becomes the text "null" here, where Bukkit refuses the file.
        version = String.valueOf(m.get("version"));
        if (m.get("commands") instanceof Map)
            for (Map.Entry<?, ?> e : ((Map<?, ?>) m.get("commands")).entrySet())
                commands.put(e.getKey().toString(), e.getValue() instanceof Map ? (Map<?, ?>) e.getValue() : Collections.emptyMap());
    }

    public String getName() { return name; }
    public String getMain() { return main; }
    public String getVersion() { return version; }
    public String getFullName() { return name + " v" + version; }
    public Map<String, Map<?, ?>> getCommands() { return commands; }
}
