/*
 * Stores a position and facing as plain values, with the world kept by name rather than held. This
 * lets it be written to and read from a configuration section, and it becomes a Bukkit Location
 * only when a player is teleported.
 */
package me.dormerex.leoneevents.arena;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * A location kept by world name, so it can be saved before its world is loaded.
 */
@Data
@AllArgsConstructor
public class SimpleLocation {

    private final String worldName;
    private final double x;
    private final double y;
    private final double z;
    private final float yaw;
    private final float pitch;

    public static SimpleLocation fromLocation(Location location) {
        return new SimpleLocation(location.getWorld().getName(), location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    public static SimpleLocation fromSection(ConfigurationSection section) {
        // Reads the same keys saveToSection writes; yaw and pitch come back as doubles and are
        // narrowed to float.
        return new SimpleLocation(section.getString("world"), section.getDouble("x"), section.getDouble("y"), section.getDouble("z"),
                (float) section.getDouble("yaw"), (float) section.getDouble("pitch"));
    }

    public void saveToSection(ConfigurationSection section) {
        section.set("world", worldName);
        section.set("x", x);
        section.set("y", y);
        section.set("z", z);
        section.set("yaw", yaw);
        section.set("pitch", pitch);
    }

    public void teleport(Player player) {
        // The world is looked up by name at teleport time, so it must be loaded by then.
        player.teleport(new Location(Bukkit.getWorld(worldName), x, y, z, yaw, pitch));
    }

    public String getFormatted() {
        // Shows one decimal per axis, e.g. "world 30.0, 64.0, 30.0".
        return String.format("%s %.1f, %.1f, %.1f", worldName, x, y, z);
    }
}
