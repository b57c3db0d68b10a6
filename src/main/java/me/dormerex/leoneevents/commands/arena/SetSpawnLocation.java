/*
 * Moves an arena's spawn point to where the issuing player stands. Only the arena name is read;
 * the player's current location is converted into a SimpleLocation and stored on the arena, and a
 * confirmation follows.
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

public class SetSpawnLocation extends BaseCommand {

    @Override
    @Command(name = "leoneevents.arena.setspawnlocation", permission = "leoneevents.arena.setspawnlocation")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();

        String arenaName = commandArgs.getArgs(0);

        ArenaManager arenaManager = LeoneEvents.getInstance().getArenaManager();

        // An unknown arena name leaves every arena as it was and sends no message.
        if (arenaManager.getArena(arenaName).isPresent()) {
            SimpleArena arena = arenaManager.getArena(arenaName).get();
            // The position is taken at the moment the command runs, so the player must stand at
            // the wanted spot first.
            arena.setSpawnLocation(SimpleLocation.fromLocation(player.getLocation()));

            player.sendMessage(ColorUtils.color("&aArena spawn location updated."));

        }
    }
}
