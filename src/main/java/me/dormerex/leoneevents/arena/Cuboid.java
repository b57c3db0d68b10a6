/*
 * Holds an axis-aligned box of block coordinates in one world, sorted so each min field is never
 * above its max field. Location corners and the comma-separated saved form both go through the
 * seven-int constructor, and getFormatted prints the sorted box for arena info.
 */
package me.dormerex.leoneevents.arena;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

/**
 * A box of blocks, kept with its smaller corner first whichever two corners made it.
 */
@Getter
public class Cuboid {

    private final World world;
    private final int minX, minY, minZ;
    private final int maxX, maxY, maxZ;

    public Cuboid(World world, int x1, int y1, int z1, int x2, int y2, int z2) {
        this.world = world;
        // Each axis is sorted on its own: corners 10,70,10 and 0,63,0 give min 0,63,0 and max
        // 10,70,10.
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public Cuboid(Location corner1, Location corner2) {
        // Block coordinates drop the fraction, and the world is taken from the first corner only.
        this(corner1.getWorld(), corner1.getBlockX(), corner1.getBlockY(), corner1.getBlockZ(),
                corner2.getBlockX(), corner2.getBlockY(), corner2.getBlockZ());
    }

    /**
     * Reads "world,minX,minY,minZ,maxX,maxY,maxZ", the form SimpleArena.saveData writes.
     */
    public static Cuboid fromString(String text) {
        String[] parts = text.split(",");
        // Seven parts are needed; a missing one throws ArrayIndexOutOfBoundsException and a
        // non-number throws NumberFormatException.
        return new Cuboid(Bukkit.getWorld(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]),
                Integer.parseInt(parts[4]), Integer.parseInt(parts[5]), Integer.parseInt(parts[6]));
    }

    public String getFormatted() {
        return world.getName() + " " + minX + ", " + minY + ", " + minZ + " to " + maxX + ", " + maxY + ", " + maxZ;
    }
}
