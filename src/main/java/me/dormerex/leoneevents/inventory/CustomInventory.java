/*
 * Pairs a Bukkit inventory with a map from slot to button, so the slot number that shows an item
 * also finds its click action.
 */
package me.dormerex.leoneevents.inventory;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

import org.bukkit.inventory.Inventory;

/**
 * One page of a menu: its inventory and the button in each filled slot.
 */
@Getter
public class CustomInventory {

    private final Inventory inventory;
    private final Map<Integer, ItemButton> buttons = new HashMap<>();

    public CustomInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public void addButton(ItemButton button, int... slots) {
        // One button can fill several slots at once.
        for (int slot : slots) addButton(slot, button);
    }

    public void addButton(int slot, ItemButton button) {
        // The map replaces any earlier button in that slot, just as setItem replaces the item.
        buttons.put(slot, button);
        inventory.setItem(slot, button.getItemStack());
    }
}
