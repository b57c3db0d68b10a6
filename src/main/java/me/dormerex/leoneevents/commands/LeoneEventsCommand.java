/*
 * Root command type for the plugin. Its constructor builds one instance of each top-level
 * subcommand, including the arena command group, and its own onCommand has no body.
 */
package me.dormerex.leoneevents.commands;

import me.dormerex.leoneevents.commands.arena.ArenaCommand;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.CommandArgs;

public class LeoneEventsCommand extends BaseCommand {

    public LeoneEventsCommand() {
        new GiveWand();
        new ArenaCommand();
        new JoinCommand();
        new StartCommand();
        new ListCommand();
    }

    @Override
    public void onCommand(CommandArgs commandArgs) {
    }
}
