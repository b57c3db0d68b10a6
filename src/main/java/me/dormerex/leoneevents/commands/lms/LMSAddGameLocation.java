/*
 * Adds a game location for the LMS event at the issuing player and leaves the work to
 * LMSManager.createGameLocation. No reply is sent from here, and the permission checked is the
 * same one the set-waiting command uses.
 */
package me.dormerex.leoneevents.commands.lms;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.lms.LMSManager;

import org.bukkit.entity.Player;

public class LMSAddGameLocation extends BaseCommand {

    @Override
    @Command(name = "leoneevents.lms.addgamelocation", permission = "leoneevents.arena.setwaiting")
    public void onCommand(CommandArgs commandArgs) {
        LMSManager lmsManager = LeoneEvents.getInstance().getLmsManager();
        Player player = commandArgs.getPlayer();

        lmsManager.createGameLocation(player);
    }
}
