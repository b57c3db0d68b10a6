/*
 * Changes an arena's type from a name typed in any letter case. The type text is upper-cased and
 * checked against the ArenaType constants before the arena is looked up, updated, reported to the
 * player and saved with saveData.
 */
package me.dormerex.leoneevents.commands.arena;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.ArenaManager;
import me.dormerex.leoneevents.arena.ArenaType;
import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.utils.ColorUtils;
import me.dormerex.leoneevents.utils.Utils;

import org.apache.commons.lang3.EnumUtils;
import org.bukkit.entity.Player;

public class SetTypeCommand extends BaseCommand{

    @Override
    @Command(name = "leoneevents.arena.settype", permission = "leoneevents.arena.settype")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();

        String arenaName = commandArgs.getArgs(0);
        String type = commandArgs.getArgs(1);

        // Upper-casing makes the match case-insensitive: "foo" is tested as "FOO". An unknown type
        // or an unknown arena ends the command with no reply.
        if (EnumUtils.isValidEnum(ArenaType.class, type.toUpperCase())) {
            ArenaManager arenaManager = LeoneEvents.getInstance().getArenaManager();

            if (arenaManager.getArena(arenaName).isPresent()) {
                SimpleArena simpleArena = arenaManager.getArena(arenaName).get();

                simpleArena.setArenaType(ArenaType.valueOf(type.toUpperCase()));
                player.sendMessage(ColorUtils.color("&aArena type set to " + Utils.capitalize(type.toLowerCase())));

                // saveData runs after the reply, so the player sees the message before the save is
                // attempted.
                simpleArena.saveData();
            }
        }
    }
}
