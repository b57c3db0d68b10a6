/*
 * Applies the rules of the running LMS round. Joining the server adds a player to the round, and
 * damage is cancelled during the grace period. A lethal hit, or a quit after the start, eliminates
 * a player by making them a spectator. Commands are blocked for non-operators. Each handler does
 * nothing while the manager has no round.
 */
package me.dormerex.leoneevents.lms;

import me.dormerex.leoneevents.utils.ColorUtils;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class LMSListener implements Listener {

    private final LMSManager lmsManager;

    public LMSListener(LMSManager lmsManager) {
        this.lmsManager = lmsManager;
    }

    @EventHandler
    public void handleJoin(PlayerJoinEvent event) {
        if (lmsManager.getLmsGame() == null) {
            return;
        }
        // addPlayingPlayer decides by phase whether the player goes to the waiting area or becomes
        // a spectator.
        lmsManager.getLmsGame().addPlayingPlayer(event.getPlayer());
    }

    @EventHandler
    private void handleGracePeriod(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        Player player = (Player) event.getEntity();
        if (lmsManager.getLmsGame() == null) {
            return;
        }
        if (!lmsManager.isPlayingLMS(player)) {
            return;
        }
        // Only players in the round are protected; any other damage passes through.
        if (lmsManager.getLmsGame().isGracePeriod()) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    private void handleQuit(PlayerQuitEvent event) {
        if (lmsManager.getLmsGame() == null) {
            return;
        }
        if (!lmsManager.isPlayingLMS(event.getPlayer())) {
            return;
        }

        Player player = event.getPlayer();
        // An eliminated player was counted already.
        if (player.getGameMode() == GameMode.SPECTATOR) {
            return;
        }
        // Before the round starts, leaving only takes the player out of it.
        if (lmsManager.getLmsGame().getLmsPhase() != LMSPhase.STARTED) {
            // Removing the UUID from the shared list lowers the joined count, but a countdown
            // already running keeps going.
            lmsManager.getLmsGame().getPlayers().remove(player.getUniqueId());
            return;
        }
        // Marking them dead keeps their UUID in the list, so they count as joined but not alive.
        lmsManager.getLmsGame().addSpectator(player, true);
    }

    /**
     * A hit counts as a death when its damage after armour would bring health to zero or below, so
     * the player turns spectator before dying. Spectators are skipped, so nobody is eliminated
     * twice. It runs after the grace period handler and skips the damage that it cancelled.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void handleDeath(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        Player player = (Player) event.getEntity();
        if (lmsManager.getLmsGame() == null) {
            return;
        }
        if (!lmsManager.isPlayingLMS(player)) {
            return;
        }
        if (player.getGameMode() == GameMode.SPECTATOR) {
            return;
        }
        // For example, 6 health and 7 final damage gives -1, so the player is eliminated. The
        // damage event itself is not cancelled.
        if (player.getHealth() - event.getFinalDamage() <= 0) {
            lmsManager.getLmsGame().addSpectator(player, true);
            player.sendMessage(ColorUtils.color("&cYou died! Good luck the next time, and thanks for playing LMS."));
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void handleCommandUse(PlayerCommandPreprocessEvent event) {
        // Once a round exists, every non-operator is blocked, whether or not they joined it.
        if (lmsManager.getLmsGame() == null) {
            return;
        }

        if (event.getPlayer().isOp()) {
            return;
        }

        Player player = event.getPlayer();
        player.sendMessage(ColorUtils.color("&cYou can't use commands while playing LMS!"));
        event.setCancelled(true);
    }


    public LMSManager getLmsManager() {
        return lmsManager;
    }
}
