// Stand-in for Bukkit's org.bukkit.configuration.file.FileConfiguration (the host's API), for running the plug-in outside a server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;

/**
 * A tree of values addressed by dotted paths ("a.b.c"). A path missing here is looked up in the defaults,
 * when set (a plug-in's config gets the config.yml it ships as defaults).
 */
public abstract class FileConfiguration {
    protected final Map<String, Object> root = new LinkedHashMap<String, Object>();
    private FileConfiguration defaults;

    public abstract String saveToString();

    public abstract void loadFromString(String contents) throws InvalidConfigurationException;

    public void load(File file) throws IOException, InvalidConfigurationException {
        loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public void save(File file) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null)
            dir.mkdirs();
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Null clears the defaults here; Bukkit rejects null with an IllegalArgumentException.
     */
    public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

    /**
     * An empty path looks up the key "" here, where Bukkit returns the section itself.
     */
    public Object get(String path) {
        Map<?, ?> m = root;
        String[] keys = path.split("\\.");
        for (int i = 0; m != null && i < keys.length - 1; i++) {
            Object o = m.get(keys[i]);
            m = o instanceof Map ? (Map<?, ?>) o : null;
        }
        Object v = m == null ? null : m.get(keys[keys.length - 1]);
        return v == null && defaults != null ? defaults.get(path) : v;
    }

    /** Sets a value, making the sections on the way; null removes it. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> m = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object o = m.get(keys[i]);
            if (!(o instanceof Map)) {
                if (value == null)
                    return;
                o = new LinkedHashMap<String, Object>();
                m.put(keys[i], o);
            }
            m = (Map<String, Object>) o;
        }
        if (value == null)
            m.remove(keys[keys.length - 1]);
        else
            m.put(keys[keys.length - 1], value instanceof Map ? tree((Map<?, ?>) value) : value);
    }

    /** A copy of a map read from YAML, with string keys all the way down. */
    protected static Map<String, Object> tree(Map<?, ?> in) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<?, ?> e : in.entrySet())
            out.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? tree((Map<?, ?>) e.getValue()) : e.getValue());
        return out;
    }

    public String getString(String path) {
        Object v = get(path);
        return v == null ? null : v.toString();
    }

    public int getInt(String path) {
        Object v = get(path);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public long getLong(String path) {
        Object v = get(path);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    public double getDouble(String path) {
        Object v = get(path);
        return v instanceof Number ? ((Number) v).doubleValue() : 0.0;
    }

    public boolean getBoolean(String path) {
        Object v = get(path);
        return v instanceof Boolean && (Boolean) v;
    }

    /** A new list each call (the caller may change it): the strings and scalars at the path, else empty. */
    public List<String> getStringList(String path) {
        List<String> out = new ArrayList<String>();
        Object v = get(path);
        if (v instanceof List)
            for (Object o : (List<?>) v)
                if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character)
                    out.add(String.valueOf(o));
        return out;
    }
}
