/*
 * Links a player's UUID to event state: two selection corners, a cuboid, the current event and a
 * snapshot of the player's inventory, armor and location. The snapshot is taken on construction
 * and can be refreshed with saveInventoryContents. rollback writes the stored inventory and armor
 * back to the player but leaves the location untouched.
 */
package me.dormerex.leoneevents.player;

import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.Cuboid;
import me.dormerex.leoneevents.arena.SimpleLocation;
import me.dormerex.leoneevents.event.SimpleEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

@Setter
@EqualsAndHashCode
@ToString
@Getter
public class SimpleProfile {
    private Player base;
    private final UUID uuid;

    private Location corner1;
    private Location corner2;
    private SimpleEvent currentGame;
    private SimpleData data;
    private Cuboid cuboid;

    /**
     * The player must be online at this point, because base is looked up by UUID and read at once
     * for the first snapshot.
     */
    public SimpleProfile(UUID uuid) {
        this.uuid = uuid;
        this.base = Bukkit.getPlayer(uuid);
        data = new SimpleData(base.getInventory().getContents(), base.getInventory().getArmorContents(),
                SimpleLocation.fromLocation(base.getLocation()));
    }

    public static SimpleProfile fromUUID(UUID uuid) {
        // Returns null, not an empty Optional, when the plugin's ProfileManager has no profile for
        // this UUID.
        return LeoneEvents.getInstance().getProfileManager().getProfile(uuid).orElse(null);
    }

    public void rollback() {
        Player player = getBase();
        player.getInventory().setContents(this.data.getInventoryContent());
        player.getInventory().setArmorContents(this.data.getArmorContent());
    }

    public void saveInventoryContents(Player player) {
        this.data.setInventoryContent(player.getInventory().getContents());
        this.data.setArmorContent(player.getInventory().getArmorContents());
    }
}
