/*
 * Defines two player states, ACTIVE and IDLE, with no fields or behaviour.
 */
package me.dormerex.leoneevents.event;

public enum PlayerStatus {

    ACTIVE,
    IDLE
}
