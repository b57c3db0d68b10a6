/*
 * Hands the calling player a setup wand taken from the plugin's SetupManager and confirms this in
 * green chat text. The command is marked in-game only because it needs a player inventory.
 */
package me.dormerex.leoneevents.commands;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.setup.SetupManager;
import me.dormerex.leoneevents.utils.ColorUtils;

import org.bukkit.entity.Player;

public class GiveWand extends BaseCommand {

    @Override
    @Command(name = "leoneevents.givewand", permission = "leoneevents.givewand", aliases = {"lgv","givewand"}, description = "Gives you a wand", usage = "/leoneevents givewand", inGameOnly = true)
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();
        SetupManager setupManager = LeoneEvents.getInstance().getSetupManager();
        // addItem's returned map of items that did not fit is ignored. With a full inventory the
        // wand is not given, yet the confirmation below is still sent.
        player.getInventory().addItem(setupManager.getWandItem());
        player.sendMessage(ColorUtils.color("&aYou have been given a wand."));
    }
}
