/*
 * Static helpers for events and arena storage. They cover chat, title and action bar output with
 * colour codes, healing a player, and the slot-keyed item format that getItemsFromSection and
 * saveContentToSection share.
 */
package me.dormerex.leoneevents.utils;

import java.util.ArrayList;
import java.util.List;

import me.dormerex.leoneevents.event.SimpleEvent;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.apache.commons.lang.StringUtils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Utils {

    public static void broadcastJoinMessage(SimpleEvent event) {
        // The type name is lower-cased for the command: type SPLEEF gives "/le join spleef".
        Bukkit.broadcastMessage(ColorUtils.color(event.getEventType().getDisplay() + " &eevent has started! Use &a/le join "
                + event.getEventType().name().toLowerCase() + " &eto join."));
    }

    /**
     * Health, hunger and fire back to normal.
     */
    public static void softCleanPlayer(Player player) {
        // 20 is full health at the default maximum and a full hunger bar.
        player.setHealth(20);
        player.setFoodLevel(20);
        player.setFireTicks(0);
    }

    /**
     * Items are kept under their slot number; empty slots come back as null.
     */
    public static List<ItemStack> getItemsFromSection(ConfigurationSection section) {
        List<ItemStack> items = new ArrayList<>();
        for (String key : section.getKeys(false)) {
            // A key that is not a whole number throws NumberFormatException.
            int slot = Integer.parseInt(key);
            while (items.size() <= slot) items.add(null);
            // Gaps are padded with null: keys 0 and 3 give a list of four, with nulls at 1 and 2.
            items.set(slot, section.getItemStack(key));
        }
        return items;
    }

    public static void saveContentToSection(ConfigurationSection section, ItemStack[] content) {
        for (int slot = 0; slot < content.length; slot++) {
            // Only filled slots are written, so a 36-slot array with items at 0 and 3 reads back
            // as a list of four.
            if (content[slot] != null) section.set(String.valueOf(slot), content[slot]);
        }
    }

    public static String capitalize(String text) {
        // Upper-cases only the first character, e.g. "spleef" becomes "Spleef".
        return StringUtils.capitalize(text);
    }

    public static void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
        player.sendTitle(ColorUtils.color(title), ColorUtils.color(subtitle), fadeIn, stay, fadeOut);
    }

    public static void sendActionbar(Player player, String text) {
        // Unlike sendTitle, no '&' codes are translated here; fromLegacyText reads only codes
        // already in section-sign form.
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
    }
}
