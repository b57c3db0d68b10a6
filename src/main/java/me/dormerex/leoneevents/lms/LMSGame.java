/*
 * Fits the LMS round into the SimpleEvent type as an LMS_FINAL event on the first loaded arena.
 * Its start does nothing, and LMSEvent stores it as each joining player's current game.
 */
package me.dormerex.leoneevents.lms;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.event.SimpleEvent;
import me.dormerex.leoneevents.event.type.EventType;

public class LMSGame extends SimpleEvent {
    public LMSGame() {
        // get(0) needs at least one loaded arena at the time an LMSEvent is constructed.
        super(
                EventType.LMS_FINAL,
                LeoneEvents.getInstance().getArenaManager().getLoadedArenas().get(0),
                false);
    }

    @Override
    public void start(SimpleArena assignedArena) {

    }
}
