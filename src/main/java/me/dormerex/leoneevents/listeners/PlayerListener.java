/*
 * Ties each player's profile to their session. A profile is loaded on join and unloaded on quit. A
 * player who quits while in a game, with profile data present, is first removed from that game and
 * rolled back. While a profile has a current game, deaths keep the inventory and drop nothing.
 */
package me.dormerex.leoneevents.listeners;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.player.SimpleProfile;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {

    private final LeoneEvents leoneEvents;

    public PlayerListener(LeoneEvents leoneEvents) {
        this.leoneEvents = leoneEvents;
    }

    @EventHandler
    private void handleProfileJoin(PlayerJoinEvent e) {
        leoneEvents.getProfileManager().loadProfile(e.getPlayer());
    }

    @EventHandler
    private void handleProfileLeave(PlayerQuitEvent e) {
        SimpleProfile simpleProfile = SimpleProfile.fromUUID(e.getPlayer().getUniqueId());
        if (simpleProfile.getCurrentGame() != null) {
            if (simpleProfile.getData() != null) {
                // Removal and rollback run before unloadProfile, so they work on the profile
                // looked up by UUID above.
                simpleProfile.getCurrentGame().removePlayer(simpleProfile);
                simpleProfile.rollback();
            }
        }
        leoneEvents.getProfileManager().unloadProfile(e.getPlayer());
    }

    @EventHandler
    public void handleDeathDisable(PlayerDeathEvent event) {
        SimpleProfile simpleProfile = SimpleProfile.fromUUID(event.getEntity().getUniqueId());
        if (simpleProfile.getCurrentGame() == null) {
            return;
        }
        // Keeping the inventory and clearing the drops together mean nothing is lost or left on
        // the ground for a player in a game.
        event.setKeepInventory(true);
        event.getDrops().clear();
    }


}
