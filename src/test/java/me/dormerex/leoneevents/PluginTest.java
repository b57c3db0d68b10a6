/*
 * Checks the plug-in's life cycle. Enabling creates arenas.yml and lms.yml in its folder, `/le
 * arena` shows an operator the help, and an unknown subcommand prints nothing. After a restart,
 * the console shows the disable message and the commands still answer.
 */
package me.dormerex.leoneevents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class PluginTest extends ConsoleTest {

    @Test
    void enablesWithItsFilesAndCommandsThenDisables() {
        assertTrue(new File(plugins, "LeoneEvents/arenas.yml").isFile());
        assertTrue(new File(plugins, "LeoneEvents/lms.yml").isFile());

        String help = run("Admin join", "Admin op", "Admin /le arena");
        assertTrue(help.contains("[Admin] Arena System Help"), help);
        assertTrue(help.contains("[Admin] ► /le arena removereward <arena> <top> <cmd>"), help);
        assertEquals("", run("Admin /le nosuch"));

        restart();
        assertTrue(output.toString().contains("[console] Disabling LeoneEvents"));
        assertTrue(run("Admin join", "Admin /le arena").contains("Arena System Help"));
    }
}
