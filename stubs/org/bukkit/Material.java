// Stand-in for the Bukkit API: the materials the plug-in uses.
package org.bukkit;

public enum Material {
    /**
     * A small subset of Bukkit's materials.
     */
    AIR, BEDROCK, BLACK_STAINED_GLASS_PANE, DIAMOND_HOE, DIAMOND_SHOVEL, DIAMOND_SWORD, GOLD_BLOCK, SNOW_BLOCK
}
