package me.dormerex.leoneevents.inventory.listener;

import com.sun.istack.internal.NotNull;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

import me.dormerex.leoneevents.inventory.PaginatedInventory;

import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

/**
 * A listener kept per inventory. It calls its consumer only for events of eventClass.
 */
@Builder
@Getter
@EqualsAndHashCode
public class InventoryListener<T extends Event> implements Listener {

    /**
     * the owner of this listener
     */
    @NotNull
    private final Plugin plugin;

    /**
     * the class of the event
     */
    @NotNull
    private final Class<T> eventClass;

    /**
     * the priority of the event
     */
    private final EventPriority priority;

    /**
     * will the listener ignore cancelled events
     */
    private final boolean ignoreCancelled;

    /**
     * the consumer that will be fired when the listener is called
     */
    @NotNull
    private final ListenerConsumer<T> consumer;

    /**
     * The cast is safe because isInstance checks it on the line below.
     */
    @SuppressWarnings("unchecked")
    public void fire(Event event, PaginatedInventory inventory) {

        // Events of any other type are skipped without notice.
        if (eventClass.isInstance(event)) consumer.fire((T) event, inventory);

    }

    /**
     * Lombok generates the rest of this builder. Declaring build here replaces the generated one,
     * so the priority default applies.
     */
    public static class InventoryListenerBuilder<T extends Event> {

        // priority falls back to NORMAL when none was set
        public InventoryListener<T> build() {
            return new InventoryListener<>(plugin, eventClass, priority == null ? EventPriority.NORMAL : priority, ignoreCancelled, consumer);
        }

    }

}
