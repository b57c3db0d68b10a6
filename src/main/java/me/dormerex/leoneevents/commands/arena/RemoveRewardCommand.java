/*
 * Removes a placement reward from a named arena. The arguments are the arena name, the placement,
 * and a command spread over the remaining words. These pieces are rebuilt into a SimpleReward and
 * handed to the arena's removeReward.
 */
package me.dormerex.leoneevents.commands.arena;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.ArenaManager;
import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.reward.SimpleReward;
import me.dormerex.leoneevents.utils.ColorUtils;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.entity.Player;

public class RemoveRewardCommand extends BaseCommand {

    @Override
    @Command(name = "leoneevents.arena.removereward", permission = "leoneevents.arena.removereward")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();
        String arenaName = commandArgs.getArgs(0);
        String topPlacement = commandArgs.getArgs(1);
        // The command is every word after the placement.
        String command = commandArgs.getArgs(2);
        // Words are joined with single spaces, so the args arena1 2 eco give %player% 50 give
        // placement 2 and the command eco give %player% 50.
        for (int i = 3; i < commandArgs.length(); i++) {
            command += " " + commandArgs.getArgs(i);
        }

        // A placement that is not all digits or an unknown arena ends the command with no reply.
        if (NumberUtils.isDigits(topPlacement)) {
            // isDigits lets through digit strings too long for an int, and those make parseInt
            // throw NumberFormatException.
            int topPlacementParsed = Integer.parseInt(topPlacement);

            ArenaManager arenaManager = LeoneEvents.getInstance().getArenaManager();

            if (arenaManager.getArena(arenaName).isPresent()) {
                SimpleArena arena = arenaManager.getArena(arenaName).get();

                // A fresh reward is built rather than looked up, so what gets removed depends on
                // how the arena matches it against its stored rewards.
                SimpleReward simpleReward = new SimpleReward(topPlacementParsed, command);

                arena.removeReward(simpleReward);
                // The reply is sent whenever the arena exists, whatever removeReward did.
                player.sendMessage(ColorUtils.color("&aReward removed successfully."));
            }
        }
    }
}
