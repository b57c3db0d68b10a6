/*
 * Sets the countdown time of a named arena from the second argument, after checking that it is a
 * plain digit string.
 */
package me.dormerex.leoneevents.commands.arena;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.ArenaManager;
import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.utils.ColorUtils;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.entity.Player;

public class SetCountdownTime extends BaseCommand {

    @Override
    @Command(name = "leoneevents.arena.setcountdowntime", permission = "leoneevents.arena.setcountdowntime")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();
        String arenaName = commandArgs.getArgs(0);
        String countdownTime = commandArgs.getArgs(1);

        // A time that is not all digits or an unknown arena ends the command with no reply.
        if (NumberUtils.isDigits(countdownTime)) {
            // Leading zeros are accepted, so an argument of 030 stores 30. A digit string beyond
            // int range passes isDigits but makes parseInt throw.
            int countdownTimeParsed = Integer.parseInt(countdownTime);

            ArenaManager arenaManager = LeoneEvents.getInstance().getArenaManager();

            if (arenaManager.getArena(arenaName).isPresent()) {
                SimpleArena arena = arenaManager.getArena(arenaName).get();
                arena.setCountdownTime(countdownTimeParsed);

                // The reply echoes the raw argument, so 030 is reported as 030 even though 30 was
                // stored; no unit is added.
                player.sendMessage(ColorUtils.color("&aCountdown time set to " + countdownTime));
            }
        }
    }
}
