// Stand-in for Bukkit's org.bukkit.plugin.PluginManager (the host's API), for running the plug-in outside a server.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.*;
import java.util.*;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPluginLoader;

/** Loads and enables plug-ins, and hands events to their @EventHandler methods. */
public class PluginManager {
    private final Server server;
    private final List<Plugin> plugins = new ArrayList<Plugin>();
    private final Map<Class<?>, List<Handler>> handlers = new HashMap<Class<?>, List<Handler>>();

    private static final class Handler {
        final Listener listener;
        final Method method;
        final Plugin plugin;
        final EventHandler info;

        Handler(Listener listener, Method method, Plugin plugin, EventHandler info) {
            this.listener = listener;
            this.method = method;
            this.plugin = plugin;
            this.info = info;
        }
    }

    /**
     * Bukkit's PluginManager is an interface, implemented by SimplePluginManager; this stub is a
     * concrete class built from the server alone.
     */
    public PluginManager(Server server) {
        this.server = server;
    }

    /**
     * Bukkit's loadPlugin takes the plug-in's jar file and reads the description from it; this one
     * takes the description ready-made and finds the main class on the class path.
     */
    public Plugin loadPlugin(PluginDescriptionFile description, File dataFolder) throws ReflectiveOperationException {
        if (getPlugin(description.getName()) != null)
            throw new IllegalArgumentException("A plug-in named " + description.getName() + " is loaded already");
        Plugin p = JavaPluginLoader.load(server, description, dataFolder);
        plugins.add(p);
        return p;
    }

    /** Marks the plug-in enabled and runs its onEnable; a failure is logged (the plug-in is then disabled). */
    public void enablePlugin(Plugin plugin) {
        try {
            JavaPluginLoader.enable(plugin);
        } catch (Throwable t) {
            server.getLogger().log(Level.SEVERE, "Error while enabling " + plugin.getDescription().getFullName(), t);
            JavaPluginLoader.disable(plugin);
        }
    }

    public Plugin getPlugin(String name) {
        for (Plugin p : plugins)
            if (p.getName().equalsIgnoreCase(name))
                return p;
        return null;
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    /** Registers every @EventHandler method of the listener (any access, static or not) taking one event. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Bukkit throws IllegalPluginAccessException for a listener registered while disabled;
        // this stub throws IllegalStateException instead.
        if (!plugin.isEnabled())
            throw new IllegalStateException("Plugin " + plugin.getName() + " registers a listener while not enabled");
        Set<Method> methods = new LinkedHashSet<Method>(Arrays.asList(listener.getClass().getDeclaredMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getMethods()));
        for (Method m : methods) {
            EventHandler info = m.getAnnotation(EventHandler.class);
            if (info == null || m.isBridge() || m.isSynthetic())
                continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                server.getLogger().severe(plugin.getName() + " has an invalid EventHandler " + m);
                continue;
            }
            m.setAccessible(true);
            List<Handler> list = handlers.get(params[0]);
            if (list == null)
                handlers.put(params[0], list = new ArrayList<Handler>());
            list.add(new Handler(listener, m, plugin, info));
        }
    }

    /**
     * Calls the handlers registered for exactly this event's class, lowest priority first (MONITOR last).
     * A handler's exception is logged and the next handler still runs.
     */
    public void callEvent(Event event) {
        List<Handler> list = handlers.get(event.getClass());
        if (list == null)
            return;
        List<Handler> sorted = new ArrayList<Handler>(list);
        sorted.sort((a, b) -> a.info.priority().ordinal() - b.info.priority().ordinal());
        for (Handler h : sorted) {
            if (!h.plugin.isEnabled())
                continue;
            if (h.info.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled())
                continue;
            try {
                h.method.invoke(Modifier.isStatic(h.method.getModifiers()) ? null : h.listener, event);
            } catch (InvocationTargetException e) {
                server.getLogger().log(Level.SEVERE, "Could not pass " + event.getEventName() + " to " + h.plugin.getName(), e.getCause());
            } catch (IllegalAccessException e) {
                server.getLogger().log(Level.SEVERE, "Cannot call " + h.method, e);
            }
        }
    }
}
