/*
 * Builds a single named diamond hoe that serves as a position-selector wand, then recognises the
 * wand by comparing any item against that one shared instance.
 */
package me.dormerex.leoneevents.setup;

import java.util.Arrays;

import me.dormerex.leoneevents.utils.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class SetupManager {

    private final ItemStack wandItem = new ItemBuilder(Material.DIAMOND_HOE)
            .name("&aPosition Selector")
            .lore(Arrays.asList("", "&7Left-Click Position 1", "&7Right-Click Position 2"))
            .build();

    public ItemStack getWandItem() {
        return wandItem;
    }

    /**
     * Bukkit's isSimilar ignores stack size, so a stack of several wands still matches.
     */
    public boolean isWand(ItemStack itemStack) {
        return itemStack.isSimilar(wandItem);
    }
}
