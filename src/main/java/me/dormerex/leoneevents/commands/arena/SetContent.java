/*
 * Saves the caller's current inventory contents as the item content of a named arena by passing
 * them to setContent. An unknown name gives no reply.
 */
package me.dormerex.leoneevents.commands.arena;

import java.util.Arrays;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.ArenaManager;
import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.utils.ColorUtils;

import org.bukkit.entity.Player;

public class SetContent extends BaseCommand {

    @Override
    @Command(name = "leoneevents.arena.setcontent", permission = "leoneevents.arena.setcontent")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();
        String arenaName = commandArgs.getArgs(0);

        ArenaManager arenaManager = LeoneEvents.getInstance().getArenaManager();

        if (arenaManager.getArena(arenaName).isPresent()) {
            SimpleArena arena = arenaManager.getArena(arenaName).get();
            // Arrays.asList wraps the array from getContents in a fixed-size list, so the arena
            // receives a list that cannot grow or shrink.
            arena.setContent(Arrays.asList(player.getInventory().getContents()));

            player.sendMessage(ColorUtils.color("&aContent updated"));
        }
    }
}
