/*
 * Waiting stage of an event; building it does nothing beyond marking the event as WAITING.
 */
package me.dormerex.leoneevents.event.phase;

import me.dormerex.leoneevents.event.SimpleEvent;

/**
 * Players wait here until the arena's minimum is reached. Made before the event has its arena,
 * so it reads nothing of it.
 */
public class LobbyPhase extends EventPhase {

    public LobbyPhase(SimpleEvent event) {
        super(EventPhaseType.WAITING);
    }
}
