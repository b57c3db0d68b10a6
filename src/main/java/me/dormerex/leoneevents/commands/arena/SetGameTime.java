/*
 * Lets a player change an arena's game time by naming the arena and giving a whole number. The
 * time text is checked for digits, parsed, and passed to the arena found through the plugin's
 * arena manager, and a confirmation is sent back to the player.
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

public class SetGameTime extends BaseCommand {

    @Override
    @Command(name = "leoneevents.arena.setgametime", permission = "leoneevents.arena.setgametime")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();

        String arenaName = commandArgs.getArgs(0);
        String gameTime = commandArgs.getArgs(1);

        // Nothing changes and no reply is sent unless the time argument is all digits and the arena
        // exists.
        if (NumberUtils.isDigits(gameTime)) {
            // isDigits rejects signs and decimals, so "-5" or "1.5" never get here; a digit string
            // above 2147483647 still passes the check but makes parseInt throw
            // NumberFormatException.
            int gameTimeParsed = Integer.parseInt(gameTime);

            ArenaManager arenaManager = LeoneEvents.getInstance().getArenaManager();

            // The arena is looked up twice, once to test that it exists and once to fetch it.
            if (arenaManager.getArena(arenaName).isPresent()) {
                SimpleArena arena = arenaManager.getArena(arenaName).get();
                arena.setGameTime(gameTimeParsed);

                player.sendMessage(ColorUtils.color("&aGame time set to " + gameTime));
            }
        }
    }
}
