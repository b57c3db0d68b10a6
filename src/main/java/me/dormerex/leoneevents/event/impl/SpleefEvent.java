/*
 * Plays Spleef by the last-standing rules; start only runs initialize, and this class adds no
 * timer or point task of its own.
 */
package me.dormerex.leoneevents.event.impl;

import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.event.LastStadingEvent;

/**
 * Spleef: players break the floor under each other, and the last one standing wins.
 */
public class SpleefEvent extends LastStadingEvent {

    public SpleefEvent(SimpleArena arena) {
        super(arena);
    }

    @Override
    public void start(SimpleArena arena) {
        initialize();
    }
}
