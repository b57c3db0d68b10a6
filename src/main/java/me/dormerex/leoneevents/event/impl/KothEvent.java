/*
 * Runs King of the Hill on two repeating tasks. The point task starts as soon as the event is
 * built and each second gives a point to every active player standing on gold. The game timer
 * starts in startTimer, counts totalTime down and ends the event. setTotalTime must run before
 * startTimer, as PlayingPhase does.
 */
package me.dormerex.leoneevents.event.impl;

import java.util.function.Consumer;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.event.PointEvent;
import me.dormerex.leoneevents.event.SimpleEvent;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * King of the Hill: a point each second for every player standing on a gold block, until the
 * game time runs out.
 */
public class KothEvent extends PointEvent {

    private int totalTime;
    private BukkitTask runnable;

    public KothEvent(SimpleArena arena) {
        super(arena);

        setPointTask(new BukkitRunnable() {
            @Override
            public void run() {
                getActivePlayers().forEach(profile -> {
                    Player player = profile.getBase();
                    Location location = player.getLocation();
                    // A player stands on the block one below the feet: at y 64.0 the block at y 63
                    // is checked.
                    if (location.getWorld().getBlockAt(location.getBlockX(), location.getBlockY() - 1, location.getBlockZ()).getType() == Material.GOLD_BLOCK)
                        addPoint(profile);
                });
            }
        }.runTaskTimer(LeoneEvents.getInstance(), 0L, 20L));
    }

    @Override
    public int getTotalTime() {
        return totalTime;
    }

    @Override
    public BukkitTask getRunnable() {
        return runnable;
    }

    @Override
    public void setTotalTime(int time) {
        this.totalTime = time;
    }

    /**
     * Counts the total time down a second at a time and hands the game to finishFunction at zero.
     */
    @Override
    public void startTimer(Consumer<SimpleEvent> finishFunction, SimpleEvent game) {
        // Kept so EndingPhase can cancel it through getRunnable when the game ends some other way.
        runnable = new BukkitRunnable() {
            @Override
            public void run() {
                // The first run comes one second in; with 145 the count reaches 0 on the 145th
                // run, and a value of 0 or less finishes on the first run.
                if (--totalTime <= 0) {
                    cancel();
                    finishFunction.accept(game);
                }
            }
        }.runTaskTimer(LeoneEvents.getInstance(), 20L, 20L);
    }
}
