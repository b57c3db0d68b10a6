/*
 * Parent LMS command whose handler does nothing. Its constructor creates the four LMS subcommands,
 * and because each one registers itself when built, creating one LMSCommand activates them all.
 */
package me.dormerex.leoneevents.commands.lms;

import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;

public class LMSCommand extends BaseCommand {

    /**
     * The implicit super() call registers this command before any subcommand is built.
     */
    public LMSCommand() {
        new LMSSetSpectator();
        new LMSSetWaiting();
        new LMSAddGameLocation();
        new LMSStart();
    }

    @Override
    @Command(name = "leoneevents.lms", permission = "leoneevents.lms", description = "Gives you a wand", usage = "/leoneevents givewand", inGameOnly = true)
    public void onCommand(CommandArgs commandArgs) {
    }
}
