/*
 * Base of the four phases: holds the fixed phase type that other code compares, plus a stopPhase
 * hook.
 */
package me.dormerex.leoneevents.event.phase;

import me.dormerex.leoneevents.event.SimpleEvent;

/**
 * A phase does its work when it is made; the event then sets it as its current phase.
 */
public abstract class EventPhase {

    /**
     * Set once by each subclass constructor; EndingPhase reads it to tell STARTED from the earlier
     * phases.
     */
    private final EventPhaseType eventPhaseType;

    public EventPhase(EventPhaseType eventPhaseType) {
        this.eventPhaseType = eventPhaseType;
    }

    public EventPhaseType getEventPhaseType() {
        return eventPhaseType;
    }

    /**
     * Stops what the phase still has running; most phases have nothing.
     */
    public void stopPhase(SimpleEvent event) {
    }
}
