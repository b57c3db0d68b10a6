/*
 * Lets a player join a running event named by the first argument. The event is found through
 * EventManager, then checks run in order: the player is not already in a game, the arena is not
 * full, and the event has not reached its started phase. Each failed check sends a red message and
 * stops. Only Spleef and KOTH events take the player.
 */
package me.dormerex.leoneevents.commands;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.commands.base.BaseCommand;
import me.dormerex.leoneevents.commands.base.Command;
import me.dormerex.leoneevents.commands.base.CommandArgs;
import me.dormerex.leoneevents.event.EventManager;
import me.dormerex.leoneevents.event.SimpleEvent;
import me.dormerex.leoneevents.event.impl.KothEvent;
import me.dormerex.leoneevents.event.impl.SpleefEvent;
import me.dormerex.leoneevents.event.phase.EventPhaseType;
import me.dormerex.leoneevents.event.type.EventType;
import me.dormerex.leoneevents.player.SimpleProfile;
import me.dormerex.leoneevents.utils.ColorUtils;

import org.apache.commons.lang3.EnumUtils;
import org.bukkit.entity.Player;

public class JoinCommand extends BaseCommand {

    @Override
    @Command(name = "leoneevents.join", permission = "leoneevents.join")
    public void onCommand(CommandArgs commandArgs) {
        Player player = commandArgs.getPlayer();
        EventManager eventManager = LeoneEvents.getInstance().getEventManager();
        // Uppercased so that any casing matches the EventType constant names. A name with no
        // matching constant is null, which no started event has.
        String joinType = commandArgs.getArgs(0).toUpperCase();

        if (eventManager.getEvent(EnumUtils.getEnum(EventType.class, joinType)) == null) {
            player.sendMessage(ColorUtils.color("&cThe event is not started."));
            return;
        }

        // Reached only when the name matched a constant, so valueOf cannot throw here.
        SimpleEvent simpleEvent = eventManager.getEvent(EventType.valueOf(joinType));
        SimpleProfile simpleProfile = SimpleProfile.fromUUID(player.getUniqueId());

        if (simpleProfile.getCurrentGame() != null) {
            player.sendMessage(ColorUtils.color("&cYou are already in a game."));
            return;
        }

        // Full means the active count has reached the arena's maximum. With a maximum of 8 and 8
        // active players, the join is refused.
        if (simpleEvent.getActivePlayers().size() >= simpleEvent.getAssignedArena().getMaxPlayers()) {
            player.sendMessage(ColorUtils.color("&cThe event is full. You can not join."));
            return;
        }

        // Joining is open only while the current phase is something other than STARTED.
        if (simpleEvent.getCurrentPhase().getEventPhaseType() == EventPhaseType.STARTED) {

            player.sendMessage(ColorUtils.color("&cThe event is already started."));
            return;
        }

        // Other event kinds pass every check, yet add nobody and send no reply.
        if (simpleEvent instanceof SpleefEvent || simpleEvent instanceof KothEvent) {
            simpleEvent.addPlayer(simpleProfile);
        }
    }
}
