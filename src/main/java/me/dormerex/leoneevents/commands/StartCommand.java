/*
 * Starts an event of the type named by the first argument, compared without regard to case. Only
 * "koth" is handled. It asks ArenaManager for a free KOTH arena and, if one exists, has
 * EventManager start the game with the calling player. Any other name does nothing and sends no
 * reply.
 */
package me.dormerex.leoneevents.commands;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.ArenaManager;
import me.dormerex.leoneevents.arena.ArenaType;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.event.EventManager;
import me.dormerex.leoneevents.utils.ColorUtils;

import org.bukkit.entity.Player;

public class StartCommand extends BaseCommand {

    @Override
    @Command(name = "leoneevents.start", permission = "leoneevents.start")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();
        EventManager eventManager = LeoneEvents.getInstance().getEventManager();
        ArenaManager arenaManager = LeoneEvents.getInstance().getArenaManager();
        String joinType = commandArgs.getArgs(0);

        switch (joinType.toLowerCase()) {
            case "koth":
                // The free-arena check only gates the call; startGame receives the type, not the
                // arena found here.
                if (arenaManager.getFreeArena(ArenaType.KOTH).isPresent()) {
                    eventManager.startGame(player, ArenaType.KOTH);
                } else {
                    player.sendMessage(ColorUtils.color("&cThere are no free arenas to start the event."));
                }
            break;
        }
    }
}
