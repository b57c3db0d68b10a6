/*
 * Prints a bordered summary of one arena's settings to the caller: player limits, both locations,
 * whether a game is assigned, countdown and game times, type and cuboid. Nothing is printed when
 * the name matches no loaded arena.
 */
package me.dormerex.leoneevents.commands.arena;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.ArenaManager;
import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.utils.ColorUtils;
import me.dormerex.leoneevents.utils.Utils;

import org.bukkit.entity.Player;

public class InfoCommand extends BaseCommand {

    @Override
    @Command(name = "leoneevents.arena.info", permission = "leoneevents.arena.info")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();
        String arenaName = commandArgs.getArgs(0);

        ArenaManager arenaManager = LeoneEvents.getInstance().getArenaManager();

        if (arenaManager.getArena(arenaName).isPresent()) {
            SimpleArena arena = arenaManager.getArena(arenaName).get();

            player.sendMessage(ColorUtils.color("&8&m-------------------------------------"));
            player.sendMessage(ColorUtils.color("&e&lLookup of arena &f" + arena.getIdentifier()));
            player.sendMessage("");
            player.sendMessage(ColorUtils.color("&a► &eMin Players: &f" + arena.getMinPlayers()));
            player.sendMessage(ColorUtils.color("&a► &eMax Players: &f" + arena.getMaxPlayers()));
            player.sendMessage(ColorUtils.color("&a► &eSpawn Location: &f" + arena.getSpawnLocation().getFormatted()));
            player.sendMessage(ColorUtils.color("&a► &eGame Location: &f" + arena.getGameLocation().getFormatted()));
            // Only presence is shown: Yes in green when a game object is assigned, and No in red
            // when it is null.
            player.sendMessage(ColorUtils.color("&a► &eAssigned game: " + (arena.getAssignedGame() != null ? "&aYes" : "&cNo")));
            // Both times are printed as stored, with no unit added.
            player.sendMessage(ColorUtils.color("&a► &eCountdown time: &f" + arena.getCountdownTime()));
            player.sendMessage(ColorUtils.color("&a► &eGame time: &f" + arena.getGameTime()));
            // The enum constant name is lowercased before Utils.capitalize, so a KOTH arena is
            // passed in as koth.
            player.sendMessage(ColorUtils.color("&a► &eType: &f" + Utils.capitalize(arena.getArenaType().name().toLowerCase())));
            player.sendMessage(ColorUtils.color("&a► &eCuboId: &f" + arena.getCuboid().getFormatted()));
            player.sendMessage(ColorUtils.color("&8&m-------------------------------------"));
        }
    }
}
