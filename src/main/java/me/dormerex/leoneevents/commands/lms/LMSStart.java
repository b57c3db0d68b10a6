/*
 * Starts the LMS event through LMSManager.startLMS; this command reads no arguments and sends no
 * reply. It is gated by the same permission node as the set-spectator command.
 */
package me.dormerex.leoneevents.commands.lms;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.lms.LMSManager;

public class LMSStart extends BaseCommand {

    @Override
    @Command(name = "leoneevents.lms.startevent", permission = "leoneevents.arena.setspectator")
    public void onCommand(CommandArgs commandArgs) {
        LMSManager lmsManager = LeoneEvents.getInstance().getLmsManager();

        lmsManager.startLMS();
    }
}
