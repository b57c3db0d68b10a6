/*
 * Builds a menu page with one button per EventType. Clicking a button closes the menu and asks the
 * EventManager to start a game in the arena type of the same name.
 */
package me.dormerex.leoneevents.inventory.list;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.ArenaType;
import me.dormerex.leoneevents.event.type.EventType;
import me.dormerex.leoneevents.inventory.CustomInventory;
import me.dormerex.leoneevents.inventory.ItemButton;
import me.dormerex.leoneevents.inventory.PaginatedInventory;
import me.dormerex.leoneevents.inventory.PaginatedInventoryBuilder;
import me.dormerex.leoneevents.inventory.item.ClickAction;
import me.dormerex.leoneevents.utils.ItemBuilder;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EventsGUI {

    private final LeoneEvents plugin = LeoneEvents.getInstance();
    final PaginatedInventory inventory = PaginatedInventoryBuilder.makeSimple("54", "Select an event to start");

    final CustomInventory currentPage = inventory.getCurrentInventory();

    public void open(Player player) {
        // The page is refilled on every open, so each button's status lore is rebuilt.
        refill(player);
        inventory.show(player);
    }

    private void refill(Player player) {

        // Border panes go in the four corners and the bottom-centre slot of a nine-wide grid.
        currentPage.addButton(ItemButton.BLACK_STAINED_GLASS_PANE, 0, 8, 53, 45, 49);

        // Event buttons fill consecutive slots starting at 11, so three constants land in slots
        // 11, 12 and 13.
        int i = 11;
        for (EventType value : EventType.values()) {
            currentPage.addButton(i, new ItemButton(new ItemBuilder(value.getIcon()).name(value.getDisplay()).lore(value.getDescription()).build(), new ClickAction() {
                @Override
                public void onClick(InventoryClickEvent event, PaginatedInventory inventory) {
                    player.closeInventory();
                    // valueOf matches by constant name and throws IllegalArgumentException if
                    // ArenaType has no constant of that name.
                    plugin.getEventManager().startGame(player, ArenaType.valueOf(value.name()));
                }
            }));
            i++;
        }
    }
}
