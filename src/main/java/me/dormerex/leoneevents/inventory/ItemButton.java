/*
 * Couples the item shown in a menu slot with the action run on click; EntityListener calls the
 * action with the click and its menu.
 */
package me.dormerex.leoneevents.inventory;

import lombok.AllArgsConstructor;
import lombok.Getter;

import me.dormerex.leoneevents.inventory.item.ClickAction;
import me.dormerex.leoneevents.utils.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

@Getter
@AllArgsConstructor
public class ItemButton {

    /**
     * A filler; clicking it does nothing.
     */
    public static final ItemButton BLACK_STAINED_GLASS_PANE = new ItemButton(
            new ItemBuilder(Material.BLACK_STAINED_GLASS_PANE).name(" ").build(), (event, inventory) -> { });

    private final ItemStack itemStack;
    private final ClickAction clickAction;
}
