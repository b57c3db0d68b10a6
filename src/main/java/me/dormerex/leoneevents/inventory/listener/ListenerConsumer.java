package me.dormerex.leoneevents.inventory.listener;

import me.dormerex.leoneevents.inventory.PaginatedInventory;

import org.bukkit.event.Event;

/**
 * T matches the listener's eventClass, so the event arrives already cast.
 */
public interface ListenerConsumer<T extends Event> {

    /**
     * the fire method when the event is fired
     *
     * @param event the event of the fire
     * @param inventory the inventory that fired this
     */
    void fire(T event, PaginatedInventory inventory);

}
