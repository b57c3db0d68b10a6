/*
 * Phases of an LMS round; LMSManager sets WAITING and STARTED.
 */
package me.dormerex.leoneevents.lms;

public enum LMSPhase {

    STARTING,
    STARTED,
    WAITING

}
