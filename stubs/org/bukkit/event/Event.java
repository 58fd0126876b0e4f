// Stand-in for Bukkit's org.bukkit.event.Event (the host's API), for running the plug-in outside a server.
package org.bukkit.event;

public abstract class Event {
    /**
     * Unread here; Bukkit returns it from isAsynchronous().
     */
    private final boolean async;

    protected Event() {
        this(false);
    }

    protected Event(boolean isAsync) {
        this.async = isAsync;
    }

    public String getEventName() {
        return getClass().getSimpleName();
    }
}
