/*
 * Prints every loaded arena to the caller as its identifier followed by its minimum and maximum
 * players, framed by divider lines. An empty list gets a single red notice instead.
 */
package me.dormerex.leoneevents.commands.arena;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.ArenaManager;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.utils.ColorUtils;

import org.bukkit.entity.Player;

public class ListCommand extends BaseCommand {

    @Override
    @Command(name = "leoneevents.arena.list", permission = "leoneevents.arena.list")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();
        ArenaManager arenaManager = LeoneEvents.getInstance().getArenaManager();

        player.sendMessage(ColorUtils.color("&8&m--------------------------------"));
        player.sendMessage(ColorUtils.color("&e&lLoaded Arenas"));
        player.sendMessage("");

        if (arenaManager.getLoadedArenas().size() == 0) {
            player.sendMessage(ColorUtils.color("&cNo arenas loaded."));
            player.sendMessage(ColorUtils.color("&8&m--------------------------------"));
        } else {
            // Each arena takes one line, in the order getLoadedArenas yields them. An arena with
            // identifier arena1, min 2 and max 10 shows as arena1 - 2/10.
            arenaManager.getLoadedArenas().forEach(arena ->
                    player.sendMessage(ColorUtils.color("&a" + arena.getIdentifier() + " &8- &7" + arena.getMinPlayers() + "/" + arena.getMaxPlayers())));
            // The closing divider is sent in both branches, so the frame is complete either way.
            player.sendMessage(ColorUtils.color("&8&m--------------------------------"));
        }
    }
}
