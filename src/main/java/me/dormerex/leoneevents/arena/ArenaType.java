/*
 * Kinds of arena, with NOT_SET for unconfigured ones.
 */
package me.dormerex.leoneevents.arena;

public enum ArenaType {
    KOTH, SPLEEF, NOT_SET
}
