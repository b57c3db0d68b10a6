/*
 * Groups the arena setup commands. Its constructor builds the fourteen arena subcommand handlers,
 * and running the bare arena command prints their usage list.
 */
package me.dormerex.leoneevents.commands.arena;

import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.utils.ColorUtils;

import org.bukkit.entity.Player;

public class ArenaCommand extends BaseCommand {

    /**
     * ListCommand here is the arena package's own class, which lists arenas. It is not the
     * top-level one that opens the events GUI.
     */
    public ArenaCommand() {
        new CreateCommand();
        new SetTypeCommand();
        new ListCommand();
        new SetMinCommand();
        new SetMaxCommand();
        new SetSpawnLocation();
        new SetGameLocation();
        new SetContent();
        new SetCountdownTime();
        new SetGameTime();
        new InfoCommand();
        new ForceStopCommand();
        new AddRewardCommand();
        new RemoveRewardCommand();
    }

    @Override
    @Command(name = "leoneevents.arena", aliases = "lea.arena")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();

        // The help list is shown only when there are no arguments; any arguments reach this
        // handler and print nothing.
        if (commandArgs.length() == 0) {
            player.sendMessage("");
            player.sendMessage(ColorUtils.color("&8&m------------------------------------------"));
            player.sendMessage(ColorUtils.color("&e&lArena System Help"));
            player.sendMessage("");
            // These usage lines are fixed text, so adding, renaming or removing a subcommand in
            // the constructor needs a matching edit here.
            player.sendMessage(ColorUtils.color("&a► &e/le arena create <arena>"));
            player.sendMessage(ColorUtils.color("&a► &e/le arena settype <arena> <type>"));
            player.sendMessage(ColorUtils.color("&a► &e/le arena list"));
            player.sendMessage(ColorUtils.color("&a► &e/le arena setminplayers <arena> <players>"));
            player.sendMessage(ColorUtils.color("&a► &e/le arena setmaxplayers <arena> <players>"));
            player.sendMessage(ColorUtils.color("&a► &e/le arena setspawnlocation <arena>"));
            player.sendMessage(ColorUtils.color("&a► &e/le arena setgamelocation <arena>"));
            player.sendMessage(ColorUtils.color("&a► &e/le arena setcountdowntime <arena> <time>"));
            player.sendMessage(ColorUtils.color("&a► &e/le arena setcontent <arena>"));
            player.sendMessage(ColorUtils.color("&a► &e/le arena setgametime <arena> <time>"));
            player.sendMessage(ColorUtils.color("&a► &e/le arena info <arena>"));
            player.sendMessage(ColorUtils.color("&a► &e/le arena forcestop <arena>"));
            player.sendMessage(ColorUtils.color("&a► &e/le arena addreward <arena> <top> <cmd>"));
            player.sendMessage(ColorUtils.color("&a► &e/le arena removereward <arena> <top> <cmd>"));
            player.sendMessage(ColorUtils.color("&8&m------------------------------------------"));
        }
    }
}
