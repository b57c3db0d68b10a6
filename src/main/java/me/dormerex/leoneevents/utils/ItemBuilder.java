/*
 * Fluent builder that edits an ItemMeta taken once from a new one-item stack, and writes it back
 * only in build.
 */
package me.dormerex.leoneevents.utils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an item whose name and lore take '&' colour codes.
 */
public class ItemBuilder {

    private final ItemStack itemStack;
    private final ItemMeta itemMeta;

    public ItemBuilder(Material material) {
        this.itemStack = new ItemStack(material);
        // getItemMeta returns a copy, so name and lore changes reach the item only when build sets
        // the meta.
        this.itemMeta = itemStack.getItemMeta();
    }

    public ItemBuilder name(String name) {
        itemMeta.setDisplayName(ColorUtils.color(name));
        return this;
    }

    public ItemBuilder lore(List<String> lore) {
        itemMeta.setLore(lore.stream().map(ColorUtils::color).collect(Collectors.toList()));
        return this;
    }

    public ItemStack build() {
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
