/*
 * Drives the event-selection menu through console commands. `/le list` opens an inventory with
 * glass-pane borders and one item per event type. Clicking an event's slot starts that event on a
 * free arena of its type. The tests read the printed slot listing and click a border, a startable
 * event and an event whose type has no arena.
 */
package me.dormerex.leoneevents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EventsMenuTest extends ConsoleTest {

    @Test
    void menuShowsEachEventAndAClickStartsItOnAFreeArena() {
        arena("snow", "spleef", 2);
        String menu = run("Admin /le list");
        assertTrue(menu.startsWith("[Admin] opened Select an event to start\n  0 BLACK_STAINED_GLASS_PANE \" \"\n"
                + "  8 BLACK_STAINED_GLASS_PANE \" \"\n  11 DIAMOND_SWORD \"King of the Hill\" | Your objetive is to stay in the gold blocks."), menu);
        assertTrue(menu.contains("  12 SNOW_BLOCK \"Spleef\" | Your objetive is to be the last person standing"
                + " | Use the diamond shovel to throw off other people. |  | Not started\n"), menu);
        assertTrue(menu.endsWith("  45 BLACK_STAINED_GLASS_PANE \" \"\n  49 BLACK_STAINED_GLASS_PANE \" \"\n"
                + "  53 BLACK_STAINED_GLASS_PANE \" \"\n"), menu);

        // Slot 0 is a border pane, so the click prints nothing. The next line checks that the pane
        // did not end up in Admin's own inventory.
        assertEquals("", run("Admin click 0"));
        assertFalse(run("Admin inventory").contains("PANE"));
        String out = run("Admin click 12");
        assertTrue(out.startsWith("[Admin] closed the inventory\n[Admin] Spleef event has started! Use /le join spleef to join.\n"), out);
        assertTrue(out.contains("[console] Spleef event has started!") && out.endsWith("[Admin] -> world 0.0 64.0 0.0\n"), out);
        // After the start, the Spleef item's status line reads Waiting for players instead of Not
        // started.
        assertTrue(run("Admin /le list").contains("| Waiting for players\n"));
    }

    @Test
    void clickWithNoFreeArenaOfThatTypeStartsNothing() {
        arena("snow", "spleef", 2);
        // Only a spleef arena exists, so clicking the King of the Hill item in slot 11 closes the
        // menu and starts nothing.
        assertTrue(run("Admin /le list", "Admin click 11").endsWith("  53 BLACK_STAINED_GLASS_PANE \" \"\n[Admin] closed the inventory\n"));
        assertTrue(run("Admin /le list").contains("\"King of the Hill\" | Your objetive is to stay in the gold blocks.  | "
                + "The more time you stay, the more points you get. | The player with the most points wins. |  | Not started\n"));
    }
}
