/*
 * Tests arena setup end to end through typed commands and console lines. They cover the wand,
 * marking corners, creating and listing arenas, changing settings, permission rules, and
 * arenas.yml across a restart. Each test starts with an empty data folder through ConsoleTest, and
 * most build their arena with the shared arena helper.
 */
package me.dormerex.leoneevents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ArenaSetupTest extends ConsoleTest {

    @Test
    void givewandAndItsAliasesGiveThePositionSelector() {
        String out = run(player("Admin"), "Admin /le givewand", "Admin /lgv", "Admin /givewand", "Admin inventory");
        // split leaves one more piece than there are matches when text follows the last one, so
        // length - 1 counts them: one each for /le givewand, /lgv and /givewand.
        assertEquals(3, out.split("You have been given a wand.").length - 1, out);
        // The pipes are escaped because split takes a regex.
        assertEquals(3, out.split("DIAMOND_HOE \"Position Selector\" \\|  \\| Left-Click Position 1").length - 1, out);
    }

    @Test
    void wandMarksTwoCornersAndMakesTheCuboidFromAnyPair() {
        // Neither sneakclick before the second corner prints anything. The break sets position 1,
        // yet the snow block is still there afterwards.
        String out = run(player("Admin"), "Admin /le givewand", "Admin sneakclick", "block 10 70 10 SNOW_BLOCK",
                "Admin break 10 70 10", "block 10 70 10", "Admin sneakclick", "Admin rightclick 0 63 0", "Admin sneakclick");
        assertEquals("[Admin] You have been given a wand.\n[Admin] Position 1 set!\nblock 10 70 10: SNOW_BLOCK\n"
                + "[Admin] Position 2 set!\n[Admin] Cuboid set!\n", out);

        run("Admin /le arena create hill");
        // Corners 10 70 10 and 0 63 0 come out sorted per axis, as 0, 63, 0 to 10, 70, 10.
        assertTrue(run("Admin /le arena info hill").contains("[Admin] ► CuboId: world 0, 63, 0 to 10, 70, 10"));
    }

    @Test
    void createNeedsACuboidThenListAndInfoShowTheArena() {
        // Without a marked cuboid, create prints nothing and stores no arena.
        assertEquals("", run(player("Admin"), "Admin /le arena create hill"));
        assertTrue(run("Admin /le arena list").contains("[Admin] No arenas loaded."));

        String out = arena("hill", "koth", 2);
        assertTrue(out.contains("[Admin] Arena successfully created!"), out);
        assertEquals("", run("Admin /le arena create hill"));
        // 2 is the minimum set by arena(), and 50 is the maximum that info shows when
        // setmaxplayers was never used.
        assertTrue(run("Admin /le arena list").contains("[Admin] hill - 2/50"));
        assertTrue(run("Admin /lea arena").contains("Arena System Help"));

        String info = run("Admin /le arena info hill");
        for (String line : new String[] {"Lookup of arena hill", "Min Players: 2", "Max Players: 50",
                "Spawn Location: world 0.0, 64.0, 0.0", "Game Location: world 30.0, 64.0, 30.0", "Assigned game: No",
                "Countdown time: 1", "Game time: 145", "Type: Koth", "CuboId: world 0, 63, 0 to 40, 70, 40"}) {
            assertTrue(info.contains(line), line + "\n" + info);
        }
    }

    @Test
    void eachSettingRepliesAndShowsInInfoWhileBadInputChangesNothing() {
        arena("hill", "koth", 2);
        String out = run("Admin /le arena setmaxplayers hill 8", "Admin /le arena setgametime hill 60",
                "Admin move 5 64 5", "Admin /le arena setspawnlocation hill", "Admin /le arena settype hill SPLEEF");
        assertEquals("[Admin] Max players set to 8\n[Admin] Game time set to 60\n[Admin] Arena spawn location updated.\n"
                + "[Admin] Arena type set to Spleef\n", out);
        String info = run("Admin /le arena info hill");
        assertTrue(info.contains("Max Players: 8") && info.contains("Game time: 60") && info.contains("Type: Spleef")
                && info.contains("Spawn Location: world 5.0, 64.0, 5.0"), info);

        // Each line is bad in one way: not a number, no such arena, no such type, a rank that is
        // not a number, and no such arena again.
        assertEquals("", run("Admin /le arena setminplayers hill many", "Admin /le arena setmaxplayers nosuch 3",
                "Admin /le arena settype hill racing", "Admin /le arena addreward hill first cmd",
                "Admin /le arena setcontent nosuch"));
        // Comparing the whole info text shows that none of the bad lines changed a setting.
        assertEquals(info, run("Admin /le arena info hill"));
    }

    @Test
    void everyChangeIsSavedAndComesBackAfterARestart() throws IOException {
        arena("hill", "koth", 2);
        // Rank 2 is added and then removed again, so only ranks 1 and 3 should reach the file.
        run("Admin give DIAMOND_SWORD 2", "Admin /le arena setcontent hill", "Admin /le arena addreward hill 1 first:%player%",
                "Admin /le arena addreward hill 2 second place", "Admin /le arena addreward hill 3 give %player% third",
                "Admin /le arena removereward hill 2 second place");
        Path file = plugins.toPath().resolve("LeoneEvents/arenas.yml");
        String saved = new String(Files.readAllBytes(file), "UTF-8");
        assertTrue(saved.contains("DIAMOND_SWORD") && saved.contains("first:%player%") && saved.contains("give %player% third"),
                saved);
        assertFalse(saved.contains("second"), saved);
        String info = run("Admin /le arena info hill");

        restart();
        assertEquals(info, run(player("Admin"), "Admin /le arena info hill"));
        // Saving the loaded arena writes the same file: content and rewards came back whole.
        run("Admin /le arena setminplayers hill 2");
        assertEquals(saved, new String(Files.readAllBytes(file), "UTF-8"));
    }

    @Test
    void commandsWithAPermissionNeedAnOperatorAndGivewandAPlayer() {
        arena("hill", "koth", 2);
        String out = run("Bob join", "Bob /le arena setmaxplayers hill 3", "Bob /le givewand", "console le givewand");
        // Bob was never made an operator, so both commands with a permission are refused. The
        // console passes the permission check but meets the in-game rule.
        assertEquals("[Bob] You don't have permission to use this command.\n"
                + "[Bob] You don't have permission to use this command.\n"
                + "[console] This command can only be used in game.\n", out);
        // The refused setmaxplayers left the default of 50.
        assertTrue(run("Admin /le arena info hill").contains("Max Players: 50"));
    }
}
