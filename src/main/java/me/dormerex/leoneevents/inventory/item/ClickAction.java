/*
 * Callback run on a button click; it receives the click event and the paginated inventory.
 */
package me.dormerex.leoneevents.inventory.item;

import me.dormerex.leoneevents.inventory.PaginatedInventory;

import org.bukkit.event.inventory.InventoryClickEvent;

public interface ClickAction {

    void onClick(InventoryClickEvent event, PaginatedInventory paginatedInventory);

}
