/*
 * Creates an arena with the name given as the first argument, passing the caller's profile to
 * ArenaManager.
 */
package me.dormerex.leoneevents.commands.arena;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.ArenaManager;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.player.SimpleProfile;
import me.dormerex.leoneevents.utils.ColorUtils;

import org.bukkit.entity.Player;

public class CreateCommand extends BaseCommand {

    @Override
    @Command(name = "leoneevents.arena.create", permission = "leoneevents.arena.create")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();
        String arenaName = commandArgs.getArgs(0);
        ArenaManager arenaManager = LeoneEvents.getInstance().getArenaManager();

        // createArena reports success as a boolean. On false the player gets no message at all,
        // and the reason for refusal is decided inside ArenaManager.
        if (arenaManager.createArena(arenaName, SimpleProfile.fromUUID(player.getUniqueId()))) {
            player.sendMessage(ColorUtils.color("&aArena successfully created!"));
        }
    }
}
