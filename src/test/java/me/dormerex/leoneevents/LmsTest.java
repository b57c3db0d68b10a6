/*
 * Plays Last Man Standing rounds. `/le lms` commands save a waiting location, a spectator location
 * and game locations, and those survive a restart. `startevent` gathers everyone online at the
 * waiting location for a 300-second countdown shown on the action bar. Players are then spread
 * over the game locations, and a 60-second grace period follows in which damage does nothing.
 * After the grace period a lethal hit sends a player to the spectator location, and a quit counts
 * as leaving the round. The last player standing ends the event for everyone, and only operators
 * may use commands while it runs.
 */
package me.dormerex.leoneevents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LmsTest extends ConsoleTest {

    /**
     * An arena, the waiting location at 100, the spectators at 200 and game locations at 300 and
     * 310, then Admin and the players P1 to P(count - 1) online.
     */
    private String round(int count) {
        arena("hill", "koth", 2);
        StringBuilder lines = new StringBuilder("Admin move 100 64 100\nAdmin /le lms setwaiting\nAdmin move 200 64 200\n"
                + "Admin /le lms setspectator\nAdmin move 300 64 300\nAdmin /le lms addgamelocation\n"
                + "Admin move 310 64 310\nAdmin /le lms addgamelocation\n");
        // Each player joins on a line of their own, so together with Admin there are `count`
        // players online.
        for (int i = 1; i < count; i++) lines.append("P").append(i).append(" join\n");
        return run(lines.toString());
    }

    @Test
    void locationsAreSavedAndComeBackAfterARestart() {
        assertEquals("[Admin] Waiting location set!\n[Admin] Spectator location set!\n"
                + "[Admin] Game location added correctly. Loaded locations: 1\n"
                + "[Admin] Game location added correctly. Loaded locations: 2\n", round(1));

        restart();
        // The two locations saved before the restart are loaded again, so the new one is the
        // third.
        assertTrue(run(player("Admin"), "Admin /le lms addgamelocation").contains("Loaded locations: 3"));
        // `startevent` sends everyone online to the waiting location at 100 64 100.
        assertTrue(run("Admin /le lms startevent").endsWith("[Admin] -> world 100.0 64.0 100.0\n"));
        // Leaving before the round starts is no elimination: back, the player waits again.
        assertEquals("[Bob] -> world 100.0 64.0 100.0\n", run("Bob join", "Bob quit"));
        assertEquals("[Bob] -> world 100.0 64.0 100.0\n", run("Bob join"));
    }

    @Test
    void twentyFivePlayersWaitThroughTheCountdownThenSpreadOverTheGameLocations() {
        round(25);
        String out = run("Admin /le lms startevent");
        assertTrue(out.contains("[Admin] -> world 100.0 64.0 100.0\n[P1] -> world 100.0 64.0 100.0\n"), out);
        assertTrue(out.endsWith("[P24] -> world 100.0 64.0 100.0\n"), out);
        // The countdown starts at 300, so one second later 299 is left.
        assertTrue(run("wait 1").contains("[P24 actionbar] ► Event is starting! Time left: 299\n"));
        run("P24 quit", "P24 join");
        // P24 quitting and rejoining neither resets nor pauses the countdown, and P24 keeps
        // getting its action bar.
        assertTrue(run("wait 1").contains("[P24 actionbar] ► Event is starting! Time left: 298\n"));

        // Only 2 of the 300 seconds have passed, so the next 298 seconds move nobody.
        assertFalse(run("wait 298").contains("-> world"));
        out = run("wait 1");
        // The game locations are dealt in turn in join order: Admin, index 0, goes to 300; P1,
        // index 1, to 310; P2 to 300 again.
        assertTrue(out.contains("[Admin] -> world 300.0 64.0 300.0\n[P1] -> world 310.0 64.0 310.0\n"
                + "[P2] -> world 300.0 64.0 300.0\n"), out);
        assertTrue(out.contains("[P1 actionbar] ► Time: 0 Players left: 25 Grace Period: 60\n"), out);
    }

    @Test
    void graceProtectsThenHitsAndQuitsEliminateUntilOneIsLeft() {
        round(25);
        run("Admin /le lms startevent", "wait 302");
        // Wait 302 is two seconds into the round, still inside grace, so a lethal hit and lethal
        // fall damage print nothing.
        assertEquals("", run("P1 hit P2 30", "P2 damage FALL 30"));

        // The round began at second 301, so grace ends at 361, and this wait to 362 covers the
        // titles for 5 down to 1 and then the end.
        String grace = run("wait 60");
        assertTrue(grace.contains("[P1 title] Grace Period Ends in 5 | \n")
                && grace.contains("[P1 title] Grace Period Ends in 1 | \n"), grace);
        assertTrue(grace.contains("[P24 title] Grace Period Has Ended | \n"), grace);

        // After grace, a lethal hit first sends P2 to the spectator location in spectator mode,
        // then the death follows.
        assertEquals("[P2] -> world 200.0 64.0 200.0\n[P2] game mode SPECTATOR\n"
                + "[P2] You died! Good luck the next time, and thanks for playing LMS.\n[P2] health 0.0\n[P2] died\n",
                run("P1 hit P2 30"));
        run("P2 quit", "P3 quit");
        // 25 players minus P2, dead, and P3, quit, leaves 23. P2 quitting after death is not
        // counted a second time.
        assertTrue(run("wait 1").contains("[Admin actionbar] ► Time: 62 Players left: 23\n"));

        // P4 to P24 make 21 falls, which leaves 2 players: Admin and P1.
        for (int i = 4; i < 25; i++) run("P" + i + " damage FALL 30");
        // Admin's lethal hit on P1 leaves one player, and the end message reaches everyone, even
        // those eliminated.
        String end = run("Admin hit P1 30");
        assertTrue(end.contains("[Admin] LMS Event is over. Thanks for playing it!\n")
                && end.contains("[P24] LMS Event is over. Thanks for playing it!\n"), end);
    }

    @Test
    void latePlayersAreTakenInAndOnlyOperatorsUseCommands() {
        round(25);
        run("Admin /le lms startevent");
        // Someone joining during the countdown is taken to the waiting location. As a
        // non-operator, Late is refused commands.
        assertEquals("[Late] -> world 100.0 64.0 100.0\n[Late] You can't use commands while playing LMS!\n",
                run("Late join", "Late /le list"));
        assertTrue(run("Admin /le list").contains("opened Select an event to start"));

        // With 301 seconds gone the round is running, so a new player goes straight to the
        // spectator location as a spectator.
        run("wait 301");
        assertEquals("[Later] -> world 200.0 64.0 200.0\n[Later] game mode SPECTATOR\n", run("Later join"));
    }

    @Test
    void oneRoundOneCountdownAndNoTitleAfterTheGracePeriod() {
        round(30);
        run("Admin /le lms startevent");
        // The refusal of a second start is sent to the console, not to Admin.
        assertEquals("[console] LMS Already started.\n", run("Admin /le lms startevent"));
        assertEquals("[P1] You can't use commands while playing LMS!\n", run("P1 /le list"));

        assertTrue(run("wait 250").endsWith("[P29 actionbar] ► Event is starting! Time left: 50\n"));
        // Second 301 starts the round. P29 has index 29, which is odd, so P29 goes to the second
        // game location at 310.
        assertTrue(run("wait 51").contains("[P29] -> world 310.0 64.0 310.0\n"));
        // These waits run 62 and then 67 seconds past the start, beyond the 60-second grace. The
        // grace title never counts down to 0 or below.
        String afterGrace = run("wait 62", "wait 5");
        assertFalse(afterGrace.contains("Ends in 0") || afterGrace.contains("Ends in -"), afterGrace);
    }
}
