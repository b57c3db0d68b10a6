// Stand-in for the Bukkit API: base of all events. It keeps the cancelled flag that the events
// implementing Cancellable expose.
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
