/*
 * Sets the fewest players an arena needs, using an arena name and a count from the command. A
 * digits-only count is parsed to an int and passed to the arena returned by the arena manager, and
 * then the player gets a confirmation with the count as typed.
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

public class SetMinCommand extends BaseCommand {

    @Override
    @Command(name = "leoneevents.arena.setminplayers", permission = "leoneevents.arena.setminplayers")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();

        String arenaName = commandArgs.getArgs(0);
        String minPlayers = commandArgs.getArgs(1);

        // A count that is not all digits or an unknown arena leaves the arena unchanged and sends no
        // reply.
        if (NumberUtils.isDigits(minPlayers)) {
            // "0" passes isDigits and parses to 0; a number beyond the int range passes isDigits
            // but makes parseInt throw NumberFormatException.
            int minPlayersParsed = Integer.parseInt(minPlayers);

            ArenaManager arenaManager = LeoneEvents.getInstance().getArenaManager();

            if (arenaManager.getArena(arenaName).isPresent()) {
                SimpleArena arena = arenaManager.getArena(arenaName).get();
                arena.setMinPlayers(minPlayersParsed);

                player.sendMessage(ColorUtils.color("&aMin players set to " + minPlayers));
            }
        }
    }
}
