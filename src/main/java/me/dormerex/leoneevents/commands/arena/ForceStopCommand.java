/*
 * Ends the game running in a named arena by switching that game straight to an EndingPhase built
 * for it. An unknown arena name gives no reply; an arena with no assigned game gets a red message.
 */
package me.dormerex.leoneevents.commands.arena;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.ArenaManager;
import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.event.phase.EndingPhase;
import me.dormerex.leoneevents.utils.ColorUtils;

import org.bukkit.entity.Player;

public class ForceStopCommand extends BaseCommand {

    @Override
    @Command(name = "leoneevents.arena.forcestop", permission = "leoneevents.arena.forcestop")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();
        String arenaName = commandArgs.getArgs(0);

        ArenaManager arenaManager = LeoneEvents.getInstance().getArenaManager();

        if (arenaManager.getArena(arenaName).isPresent()) {
            SimpleArena arena = arenaManager.getArena(arenaName).get();
            // Without this check, the next line would call setCurrentPhase on null.
            if (arena.getAssignedGame() == null) {
                player.sendMessage(ColorUtils.color("&cThere is no game running in this arena."));
                return;
            }
            // The phase is replaced directly. Whatever the ending phase does to players and the
            // arena happens through its own code, not here.
            arena.getAssignedGame().setCurrentPhase(new EndingPhase(arena.getAssignedGame()));
            player.sendMessage(ColorUtils.color("&aGame force stopped correctly."));
        }
    }
}
