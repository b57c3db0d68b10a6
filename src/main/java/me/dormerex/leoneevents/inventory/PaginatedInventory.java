/*
 * Builds a single-page menu whose inventory's holder points back to this object.
 */
package me.dormerex.leoneevents.inventory;

import lombok.Getter;

import me.dormerex.leoneevents.utils.ColorUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * A menu whose inventory's holder leads back to it, so EntityListener can find its buttons.
 */
@Getter
public class PaginatedInventory {

    private final CustomInventory currentInventory;

    public PaginatedInventory(int size, String title) {
        // The holder must exist first because createInventory takes it; the inventory is then
        // handed back to the holder, so the two point at each other.
        CustomInventoryHolder holder = new CustomInventoryHolder(this);
        holder.setInventory(Bukkit.createInventory(holder, size, ColorUtils.color(title)));
        this.currentInventory = new CustomInventory(holder.getInventory());
    }

    public void show(Player player) {
        player.openInventory(currentInventory.getInventory());
    }
}
