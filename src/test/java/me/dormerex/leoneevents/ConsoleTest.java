/*
 * Gives each test a fresh temporary folder and a Console built on it, enabled before the test and
 * disabled after. run feeds the Console input lines and returns what they printed. restart
 * disables it and enables a new one on the same folder, so only what the plugin saved survives.
 */
package me.dormerex.leoneevents;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * Runs the plugin in the stand-in console, as the server does; each test gets a new data folder.
 */
public abstract class ConsoleTest {

    @TempDir
    protected File plugins;

    /**
     * The Console writes here through an autoflushing PrintStream, so output is complete when run
     * returns.
     */
    protected final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Console console;

    @BeforeEach
    void enable() {
        console = new Console(plugins, new PrintStream(output, true));
        console.enable();
    }

    @AfterEach
    void disable() {
        console.disable();
    }

    protected String run(String... lines) {
        return console.run(lines);
    }

    protected void restart() {
        console.disable();
        enable();
    }

    /**
     * An operator, Admin, marks 0 63 0 to 40 70 40 and makes the arena with its spawn at 0 64 0
     * and its game location at 30 64 30; a countdown of one second.
     */
    protected String arena(String name, String type, int minPlayers) {
        // The break and the right click mark the two corners, and the sneakclick joins them into
        // the cuboid that create needs.
        return run("Admin join", "Admin op", "Admin /le givewand", "Admin break 0 63 0", "Admin rightclick 40 70 40",
                "Admin sneakclick", "Admin /le arena create " + name, "Admin /le arena settype " + name + " " + type,
                "Admin /le arena setminplayers " + name + " " + minPlayers, "Admin /le arena setcountdowntime " + name + " 1",
                "Admin move 30 64 30", "Admin /le arena setgamelocation " + name, "Admin move 0 64 0");
    }

    protected static String player(String name) {
        // Two input lines in one string: the player joins, then is made an operator.
        return name + " join\n" + name + " op";
    }
}
