/*
 * Stores the waiting location for the LMS event by passing the issuing player to
 * LMSManager.setWaitingLocation, then confirms. Its permission node is shared with the
 * add-game-location command.
 */
package me.dormerex.leoneevents.commands.lms;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.lms.LMSManager;
import me.dormerex.leoneevents.utils.ColorUtils;

import org.bukkit.entity.Player;

public class LMSSetWaiting extends BaseCommand {

    @Override
    @Command(name = "leoneevents.lms.setwaiting", permission = "leoneevents.arena.setwaiting")
    public void onCommand(CommandArgs commandArgs) {
        LMSManager lmsManager = LeoneEvents.getInstance().getLmsManager();
        Player player = commandArgs.getPlayer();

        lmsManager.setWaitingLocation(player);
        // Confirmation goes out after any normal return from the manager, with no check of what
        // was stored.
        player.sendMessage(ColorUtils.color("&aWaiting location set!"));

    }
}
