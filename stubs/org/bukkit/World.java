// Stand-in for the Bukkit API: a world whose blocks live in a map (unset blocks are AIR).
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<String, Material> blocks = new HashMap<String, Material>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    /** Used by Block. */
    public Material getType(int x, int y, int z) {
        Material m = blocks.get(x + "," + y + "," + z);
        return m == null ? Material.AIR : m;
    }

    /** Used by Block. */
    public void setType(int x, int y, int z, Material type) {
        // A null type clears the block the way AIR does, whereas Bukkit's `Block.setType` rejects
        // null.
        if (type == null || type == Material.AIR) {
            blocks.remove(x + "," + y + "," + z);
        } else {
            blocks.put(x + "," + y + "," + z, type);
        }
    }
}
