/*
 * Carries what CommandManager passes to a command method: the sender, and only the words after the
 * matched sub-command, so index 0 is the first word the method reads itself.
 */
package me.dormerex.leoneevents.commands.base;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The sender of a command and the words typed after the matched sub-command.
 */
public class CommandArgs {

    private final CommandSender sender;
    private final String[] args;

    public CommandArgs(CommandSender sender, String[] args) {
        this.sender = sender;
        this.args = args;
    }

    /**
     * Null when the console runs the command.
     */
    public Player getPlayer() {
        return sender instanceof Player ? (Player) sender : null;
    }

    public String getArgs(int index) {
        // An index out of range throws ArrayIndexOutOfBoundsException, so check length first.
        return args[index];
    }

    public int length() {
        return args.length;
    }
}
