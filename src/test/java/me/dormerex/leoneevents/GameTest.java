/*
 * Plays whole King of the Hill and Spleef events through console commands and checks the replies,
 * teleports, inventories and blocks that each step prints. An event starts when `/le start` or a
 * menu click claims a free arena. It then goes through waiting and a countdown into the running
 * game, then to results and rewards. Last, every player's location, game mode and inventory is
 * restored, and broken blocks come back. The arena stays assigned from start to end, so a second
 * start of the same type finds no free arena until the game is over.
 */
package me.dormerex.leoneevents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GameTest extends ConsoleTest {

    @Test
    void startKothPutsTheStarterInTheLobbyWithAnEmptyInventory() {
        arena("hill", "koth", 2);
        // Admin moves away first, which shows that the start teleports the starter to 0 64 0. The
        // inventory listing after it has no items.
        String out = run("Admin move 5 64 5", "Admin /le start koth", "Admin inventory");
        assertEquals("[Admin] King of the Hill event has started! Use /le join koth to join.\n"
                + "[console] King of the Hill event has started! Use /le join koth to join.\n"
                + "[Admin] -> world 0.0 64.0 0.0\n[Admin] inventory\n", out);
        assertTrue(run("Admin /le arena info hill").contains("Assigned game: Yes"));
        // The only koth arena is now assigned, so the same start is refused.
        assertEquals("[Admin] There are no free arenas to start the event.\n", run("Admin /le start koth"));
    }

    @Test
    void joinAdmitsWhileWaitingOrStartingAndRefusesOtherwise() {
        arena("hill", "koth", 2);
        // With at most 2 players, the starter Admin and Bob fill the event between them.
        run(player("Bob"), player("Carl"), player("Dan"), "Admin /le arena setmaxplayers hill 2");
        assertEquals("[Bob] The event is not started.\n", run("Bob /le join koth"));
        run("Admin /le start koth");
        // An unknown event name gets the same reply as an event that has not started.
        assertEquals("[Bob] The event is not started.\n", run("Bob /le join kot"));
        assertEquals("[Bob] -> world 0.0 64.0 0.0\n", run("Bob /le join koth"));
        assertEquals("[Bob] You are already in a game.\n", run("Bob /le join koth"));
        // Admin and Bob already make 2 of 2, so Carl is refused until the limit is raised below.
        assertEquals("[Carl] The event is full. You can not join.\n", run("Carl /le join koth"));
        run("Admin /le arena setmaxplayers hill 5");
        assertEquals("[Carl] -> world 0.0 64.0 0.0\n", run("Carl /le join koth"));
        // After two more seconds the event has moved on from waiting and starting, so a new joiner
        // is turned away.
        run("wait 2");
        assertEquals("[Dan] The event is already started.\n", run("Dan /le join koth"));
    }

    @Test
    void countdownStartsTheGameWithTheContentAndStopsWhenAPlayerLeaves() {
        arena("hill", "koth", 2);
        // `setcontent` records Admin's inventory at that moment, the selector hoe plus the sword
        // just given, as the kit handed out at the game start.
        run("Admin /le arena setcountdowntime hill 3", "Admin give DIAMOND_SWORD", "Admin /le arena setcontent hill",
                player("Bob"), "Admin /le start koth", "Bob /le join koth");
        assertTrue(run("wait 1").contains("[Bob] The event starts in 3 seconds."));
        // Bob leaving in the countdown drops the event below its minimum, and the warning goes to
        // every player online and to the console.
        assertEquals("[Admin] Not enough players to start the event!\n[Bob] Not enough players to start the event!\n"
                + "[console] Not enough players to start the event!\n", run("Bob quit"));
        // The countdown has stopped: four seconds pass with no output, and the event falls back to
        // waiting.
        assertEquals("", run("wait 4"));
        assertTrue(run("Admin /le list").contains("| Waiting for players\n"));

        run("Bob join", "Bob /le join koth");
        // Bob rejoining restarts the 3-second countdown. After it, both players are sent to 30 64
        // 30 and Bob holds the recorded kit in its original slots.
        String out = run("wait 4", "Bob inventory");
        assertTrue(out.contains("[Admin] The event starts in 1 seconds.\n"), out);
        assertTrue(out.contains("[Admin] -> world 30.0 64.0 30.0\n[Bob] -> world 30.0 64.0 30.0\n"), out);
        assertTrue(out.endsWith("[Bob] inventory\n  0 DIAMOND_HOE \"Position Selector\" |  | Left-Click Position 1 | "
                + "Right-Click Position 2\n  1 DIAMOND_SWORD\n"), out);
    }

    @Test
    void kingOfTheHillScoresOnGoldFromTheGameStartThenRewardsAndRestores() {
        arena("hill", "koth", 2);
        run("Admin /le arena setcountdowntime hill 3", "Admin /le arena setgametime hill 3",
                "Admin /le arena addreward hill 1 first:%player%", "Admin /le arena addreward hill 2 second:%player%",
                "block 0 63 0 GOLD_BLOCK", "block 33 63 33 GOLD_BLOCK", player("Bob"), "Bob give DIAMOND_SHOVEL",
                "Admin /le start koth", "Bob /le join koth", "wait 4", "Admin move 33 64 33");
        // Game time is 3 seconds, so these 4 seconds end the game. Admin is on the gold at 33 63
        // 33 the whole time, and Bob scores nothing.
        String out = run("wait 4");
        // Both scored on the lobby's gold block, but only Admin after the start.
        assertTrue(out.contains("[Bob] Game Results\n[Admin] 1. Admin\n[Bob] 1. Admin\n"
                + "[console] Unknown command: crate givekey Admin Event 2\n[Admin] ------"), out);
        // Rewards are dispatched as console commands with %player% filled in. The server knows no
        // such commands, so each shows as Unknown command, which exposes the dispatched line.
        assertTrue(out.contains("[console] Unknown command: first:Admin\n"), out);
        // Bob has no points, so he gets neither a crate key nor the second-place reward.
        assertFalse(out.contains("Bob Event") || out.contains("second:"), out);
        assertTrue(out.endsWith("[Admin] -> world 0.0 64.0 0.0\n[Admin] game mode SURVIVAL\n"
                + "[Bob] -> world 0.0 64.0 0.0\n[Bob] game mode SURVIVAL\n"), out);

        // Bob's own inventory, the shovel he had before joining, replaces the kit.
        assertTrue(run("Bob inventory").endsWith("[Bob] inventory\n  0 DIAMOND_SHOVEL\n"));
        // Ending the game frees the arena and returns the event to not started.
        assertTrue(run("Admin /le arena info hill").contains("Assigned game: No"));
        assertEquals("[Admin] The event is not started.\n", run("Admin /le join koth"));
    }

    @Test
    void spleefIsWonByTheLastOneStandingAndTheFloorComesBack() {
        arena("snow", "spleef", 3);
        // The snow block at 30 63 30 lies under the game spawn at 30 64 30. Bob breaks it once the
        // game runs.
        run("Admin /le arena addreward snow 1 won:%player%", "block 30 63 30 SNOW_BLOCK", player("Bob"), player("Carl"),
                "Admin /le list", "Admin click 12", "Bob /le join spleef", "Carl /le join spleef", "wait 2",
                "Bob give DIAMOND_SHOVEL", "Bob break 30 63 30");
        assertEquals("block 30 63 30: AIR\n", run("block 30 63 30"));

        // Player hits and fall damage do nothing in Spleef. Only void damage eliminates: the
        // elimination is announced to all three, and Carl becomes a spectator at the game spawn.
        assertEquals("[Admin] Carl has been eliminated.\n[Bob] Carl has been eliminated.\n[Carl] Carl has been eliminated.\n"
                + "[Carl] game mode SPECTATOR\n[Carl] -> world 30.0 64.0 30.0\n",
                run("Bob hit Carl 5", "Carl hit Bob 5", "Carl damage FALL 5", "Carl damage VOID 30"));

        // Carl is already out, so Bob's fall leaves Admin as the last one standing. The game ends
        // with Admin first and the won reward dispatched for Admin.
        String out = run("Bob damage VOID 30");
        assertTrue(out.contains("[Admin] Game Results\n[Admin] 1.Admin\n[Admin] ------------------------------------\n"
                + "[console] Unknown command: won:Admin\n"), out);
        for (String name : new String[] {"Admin", "Bob", "Carl"}) {
            assertTrue(out.contains("[" + name + "] -> world 0.0 64.0 0.0\n[" + name + "] game mode SURVIVAL\n"), out);
        }
        // The block Bob broke during the game is back to snow after the restore.
        assertEquals("block 30 63 30: SNOW_BLOCK\n", run("block 30 63 30"));
        assertEquals("[Admin] The event is not started.\n", run("Admin /le join spleef"));
    }

    @Test
    void forcestopEndsTheRunningGameOnce() {
        arena("hill", "koth", 2);
        assertEquals("[Admin] There is no game running in this arena.\n", run("Admin /le arena forcestop hill"));
        run("Admin /le arena setgametime hill 3", player("Bob"), "Admin /le start koth", "Bob /le join koth", "wait 2");

        // A forced stop runs the same end as a timed one: results, then everyone back to the
        // lobby, then the confirmation.
        String out = run("Admin /le arena forcestop hill");
        assertTrue(out.contains("[Admin] Game Results\n") && out.contains("[Bob] -> world 0.0 64.0 0.0\n"), out);
        assertTrue(out.endsWith("[Admin] Game force stopped correctly.\n"), out);
        // The 3-second game timer is gone too, because five more seconds print nothing.
        assertEquals("", run("wait 5"));
        assertEquals("[Admin] There is no game running in this arena.\n", run("Admin /le arena forcestop hill"));
    }

    @Test
    void aPlayerWhoDiesKeepsTheInventoryAndOneWhoQuitsGetsItBack() {
        arena("hill", "koth", 2);
        run("Admin /le arena setcontent hill", player("Bob"), "Bob give DIAMOND_SHOVEL", "Admin /le start koth",
                "Bob /le join koth", "wait 2");
        // Bob dies, but nothing about the event is printed for it.
        assertEquals("[Bob] health 0.0\n[Bob] died\n", run("Bob damage ENTITY_ATTACK 30"));
        // Dying in the game does not take the kit away.
        assertTrue(run("Bob inventory").contains("DIAMOND_HOE"));

        // Quitting while in the game ends Bob's part in it, and on his return he has his own
        // inventory, not the kit.
        run("Bob quit", "Bob join");
        String inventory = run("Bob inventory");
        assertTrue(inventory.contains("DIAMOND_SHOVEL") && !inventory.contains("DIAMOND_HOE"), inventory);
    }
}
