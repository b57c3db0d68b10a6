/*
 * Listens for inventory clicks; when the clicked view belongs to a plugin menu, it cancels the
 * click and passes it to the button stored for that slot on the menu's current page.
 */
package me.dormerex.leoneevents.inventory;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Runs the buttons of the plugin's menus; no item can be taken out of them.
 */
public class EntityListener implements Listener {

    @EventHandler
    public void handleMenuClick(InventoryClickEvent event) {
        if (!(event.getInventory().getHolder() instanceof CustomInventoryHolder)) return;
        // Cancelled before the button lookup, so empty slots are locked too.
        event.setCancelled(true);

        PaginatedInventory inventory = ((CustomInventoryHolder) event.getInventory().getHolder()).getHolder();
        ItemButton button = inventory.getCurrentInventory().getButtons().get(event.getSlot());
        if (button != null) button.getClickAction().onClick(event, inventory);
    }
}
