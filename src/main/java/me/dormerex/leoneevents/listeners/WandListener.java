/*
 * Lets a player holding the setup wand pick two corners and store a cuboid on their profile.
 * Breaking a block sets corner 1, and right-clicking a block sets corner 2. Sneaking while
 * clicking with no block targeted turns both stored corners into a Cuboid. Each of these actions
 * cancels its event, so the wand never breaks or uses the chosen block.
 */
package me.dormerex.leoneevents.listeners;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.Cuboid;
import me.dormerex.leoneevents.player.SimpleProfile;
import me.dormerex.leoneevents.setup.SetupManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class WandListener implements Listener {

    private final LeoneEvents leoneEvents;
    private final SetupManager setupManager;

    public WandListener(LeoneEvents leoneEvents) {
        this.leoneEvents = leoneEvents;
        this.setupManager = leoneEvents.getSetupManager();
    }

    @EventHandler
    private void handleWandLeft(BlockBreakEvent e) {
        if (!setupManager.isWand(e.getPlayer().getItemInHand())) {
            return;
        }
        Player player = e.getPlayer();
        SimpleProfile simpleProfile = SimpleProfile.fromUUID(e.getPlayer().getUniqueId());
        simpleProfile.setCorner1(e.getBlock().getLocation());
        player.sendMessage("Position 1 set!");
        // Cancelling keeps the selected block from being broken.
        e.setCancelled(true);
    }

    /**
     * With ignoreCancelled false, this also receives interact events that another handler has
     * already cancelled.
     */
    @EventHandler(ignoreCancelled = false)
    private void handleWandRight(PlayerInteractEvent e) {
        if (!setupManager.isWand(e.getPlayer().getItemInHand())) {
            return;
        }
        // Left clicks and air clicks return here, so only a right click on a block sets corner 2.
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        Player player = e.getPlayer();
        SimpleProfile simpleProfile = SimpleProfile.fromUUID(e.getPlayer().getUniqueId());
        simpleProfile.setCorner2(e.getClickedBlock().getLocation());
        player.sendMessage("Position 2 set!");
        e.setCancelled(true);
    }

    @EventHandler
    private void handleWandComplete(PlayerInteractEvent e) {
        if (!setupManager.isWand(e.getPlayer().getItemInHand())) {
            return;
        }
        Player player = e.getPlayer();
        SimpleProfile simpleProfile = SimpleProfile.fromUUID(e.getPlayer().getUniqueId());
        // Both interact handlers see the same event. Completion needs a null clicked block, which
        // means an air click, so it never fires on the click that sets corner 2. Both corners must
        // already be set.
        if (player.isSneaking() && e.getClickedBlock() == null && simpleProfile.getCorner1() != null && simpleProfile.getCorner2() != null) {
            simpleProfile.setCuboid(new Cuboid(simpleProfile.getCorner1(), simpleProfile.getCorner2()));
            player.sendMessage("Cuboid set!");
            e.setCancelled(true);
        }
    }
}
