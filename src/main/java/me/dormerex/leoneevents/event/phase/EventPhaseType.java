/*
 * Labels that let code check an event's stage without testing the phase class.
 */
package me.dormerex.leoneevents.event.phase;

/**
 * WAITING in the lobby, STARTING while counting down, STARTED while playing, ENDING once over.
 */
public enum EventPhaseType {
    WAITING, STARTING, STARTED, ENDING
}
