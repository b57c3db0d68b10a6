/*
 * Holds one player's saved inventory contents, armor contents and location as a single mutable
 * record, which SimpleProfile fills and restores from.
 */
package me.dormerex.leoneevents.player;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import me.dormerex.leoneevents.arena.SimpleLocation;

import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class SimpleData {
    private ItemStack[] inventoryContent;
    private ItemStack[] armorContent;
    private SimpleLocation playerLocation;
}
