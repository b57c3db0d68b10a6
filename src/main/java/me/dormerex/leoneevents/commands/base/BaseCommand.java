/*
 * Base for command classes: constructing any subclass registers that instance with the plugin's
 * command manager, so a command becomes active just by being created with new.
 */
package me.dormerex.leoneevents.commands.base;

import me.dormerex.leoneevents.LeoneEvents;

public abstract class BaseCommand {

    public abstract void onCommand(CommandArgs commandArgs);

    public BaseCommand() {
        LeoneEvents.getInstance().getCommandManager().registerCommands(this, null);
    }

    public BaseCommand(String command) {
        LeoneEvents.getInstance().getCommandManager().registerCommands(this, null, command);
    }


}
