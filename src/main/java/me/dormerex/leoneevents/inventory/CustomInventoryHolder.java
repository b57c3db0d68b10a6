/*
 * Bukkit inventory holder that ties an inventory back to the PaginatedInventory that owns it. The
 * inventory is set through the setter after construction.
 */
package me.dormerex.leoneevents.inventory;

import com.sun.istack.internal.NotNull;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

@Getter
@Setter
public class CustomInventoryHolder implements InventoryHolder {

    @NotNull
    private PaginatedInventory holder;

    @NotNull
    private Inventory inventory;

    public CustomInventoryHolder(@NotNull PaginatedInventory holder) {
        this.holder = holder;
    }
}
