/*
 * Does the whole ending inside its constructor, before the event makes it current, so
 * getCurrentPhase still reports the phase being left. The steps run in order: rank the players,
 * pay the arena's rewards by rank, cancel any running game timer, restore each participant, then
 * detach the event from its arena and from EventManager.
 */
package me.dormerex.leoneevents.event.phase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.event.PointEvent;
import me.dormerex.leoneevents.event.SimpleEvent;
import me.dormerex.leoneevents.event.TimedEvent;
import me.dormerex.leoneevents.player.SimpleProfile;
import me.dormerex.leoneevents.reward.SimpleReward;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

/**
 * Ends the game: results and rewards, then every player and spectator gets back inventory,
 * location and game mode, the arena is freed and the event leaves the EventManager.
 */
public class EndingPhase extends EventPhase {

    public EndingPhase(SimpleEvent event) {
        super(EventPhaseType.ENDING);
        SimpleArena arena = event.getAssignedArena();

        // Placements from 1: by points, or the last one standing.
        List<SimpleProfile> placements;
        if (event instanceof PointEvent) {
            PointEvent pointEvent = (PointEvent) event;
            pointEvent.broadcastTop();
            pointEvent.finish();
            placements = pointEvent.getTop(Integer.MAX_VALUE).stream().map(Map.Entry::getKey).collect(Collectors.toList());
        } else {
            // A winner exists only when the game was being played and exactly one player is left.
            // An event ended from the lobby or countdown gets no placements and so pays no
            // rewards.
            boolean lastStanding = event.getCurrentPhase().getEventPhaseType() == EventPhaseType.STARTED && event.getActivePlayers().size() == 1;
            placements = lastStanding ? event.getActivePlayers() : Collections.emptyList();
        }
        // A timer still counting when the game ends early would later run its finish function and
        // build a second EndingPhase.
        if (event instanceof TimedEvent && ((TimedEvent) event).getRunnable() != null) {
            ((TimedEvent) event).getRunnable().cancel();
        }

        for (SimpleReward reward : arena.getRewards()) {
            int placement = reward.getTopPlacementNumber();
            // Ranks start at 1: a reward for rank 3 with only two placements is skipped, and so is
            // one for an offline player.
            if (placement >= 1 && placement <= placements.size() && placements.get(placement - 1).getBase().isOnline()) {
                reward.execute(placements.get(placement - 1).getBase());
            }
        }

        List<SimpleProfile> profiles = new ArrayList<>(event.getActivePlayers());
        profiles.addAll(event.getSpectatorPlayers());
        for (SimpleProfile profile : profiles) {
            Player player = profile.getBase();
            // Cleared for offline players too, so no profile keeps pointing at the finished game.
            profile.setCurrentGame(null);
            if (!player.isOnline()) continue;

            profile.rollback();
            profile.getData().getPlayerLocation().teleport(player);
            player.setGameMode(GameMode.SURVIVAL);
        }

        arena.setAssignedGame(null);
        LeoneEvents.getInstance().getEventManager().removeEvent(event);
    }
}
