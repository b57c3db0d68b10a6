/*
 * Opens the events GUI for the calling player, making a new EventsGUI instance on each call.
 */
package me.dormerex.leoneevents.commands;

import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.inventory.list.EventsGUI;

import org.bukkit.entity.Player;

public class ListCommand extends BaseCommand {

    @Override
    @Command(name = "leoneevents.list", permission = "leoneevents.list")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();
        new EventsGUI().open(player);
    }
}
