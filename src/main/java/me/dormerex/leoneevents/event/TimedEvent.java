package me.dormerex.leoneevents.event;

import java.util.function.Consumer;

import org.bukkit.scheduler.BukkitTask;

/**
 * Events with a total time and a scheduled task. The finishFunction receives the event passed as
 * game.
 */
public interface TimedEvent {


    // Get the total time for this event
    int getTotalTime();

    // Get the current runnable
    BukkitTask getRunnable();

    // Set total time
    void setTotalTime(int time);

    // Initialize this runnable to start the timer
    void startTimer(Consumer<SimpleEvent> finishFunction, SimpleEvent game);
}
