/*
 * Records where the caller is standing as the game location of a named arena, converting the
 * Bukkit Location through SimpleLocation.fromLocation. An unknown name gives no reply.
 */
package me.dormerex.leoneevents.commands.arena;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.ArenaManager;
import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.arena.SimpleLocation;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.utils.ColorUtils;

import org.bukkit.entity.Player;

public class SetGameLocation extends BaseCommand {

    @Override
    @Command(name = "leoneevents.arena.setgamelocation", permission = "leoneevents.arena.setgamelocation")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();
        String arenaName = commandArgs.getArgs(0);

        ArenaManager arenaManager = LeoneEvents.getInstance().getArenaManager();

        if (arenaManager.getArena(arenaName).isPresent()) {
            SimpleArena arena = arenaManager.getArena(arenaName).get();
            // The position is read when the command runs, so the player must stand on the intended
            // spot first. Running it again passes the new spot to setGameLocation.
            arena.setGameLocation(SimpleLocation.fromLocation(player.getLocation()));

            player.sendMessage(ColorUtils.color("&aArena game location updated."));
        }
    }
}
