/*
 * Converts '&'-prefixed colour codes in text into Minecraft's section-sign colour codes.
 */
package me.dormerex.leoneevents.utils;

import org.bukkit.ChatColor;

public class ColorUtils {
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
