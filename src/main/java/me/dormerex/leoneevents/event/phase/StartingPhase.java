/*
 * Runs a one-second task from construction. Each run first checks that this is still the event's
 * current phase; that is how a fall back to the lobby stops the count without stopPhase being
 * called.
 */
package me.dormerex.leoneevents.event.phase;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.event.SimpleEvent;

import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * Counts the arena's countdown time down to the players, then starts the game. The count stops
 * once the event has another phase, as when it falls back to the lobby.
 */
public class StartingPhase extends EventPhase {

    private final BukkitTask countdown;

    public StartingPhase(SimpleEvent event) {
        super(EventPhaseType.STARTING);

        countdown = new BukkitRunnable() {
            private int remaining = event.getAssignedArena().getCountdownTime();

            @Override
            public void run() {
                // The event must set this phase before the first run, or this check cancels the
                // count at once.
                if (event.getCurrentPhase() != StartingPhase.this) {
                    cancel();
                } else if (remaining <= 0) {
                    cancel();
                    event.setCurrentPhase(new PlayingPhase(event));
                } else {
                    // The post-decrement shows the current count, then lowers it: with 3 the
                    // messages read 3, 2, 1, and play starts on the fourth run.
                    event.sendGlobalMessage("&eThe event starts in &a" + remaining-- + " &eseconds.");
                }
            }
        }.runTaskTimer(LeoneEvents.getInstance(), 0L, 20L);
    }

    @Override
    public void stopPhase(SimpleEvent event) {
        countdown.cancel();
    }
}
