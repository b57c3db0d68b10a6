// Stand-in for the Bukkit API: a player's 36 slots plus 4 armour slots.
package org.bukkit.inventory;

import java.util.Arrays;
import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {
    private ItemStack[] armor = new ItemStack[4];

    public PlayerInventory(Player owner) {
        // Size 36 here; Bukkit's reports 41, counting armour and off-hand slots.
        super(owner, 36, "Player");
    }

    public ItemStack[] getArmorContents() {
        return Arrays.copyOf(armor, 4);
    }

    public void setArmorContents(ItemStack[] items) {
        armor = new ItemStack[4];
        for (int i = 0; items != null && i < 4 && i < items.length; i++) {
            armor[i] = items[i] == null ? null : items[i].clone();
        }
    }

    @Override
    public void clear() {
        super.clear();
        armor = new ItemStack[4];
    }
}
