package me.dormerex.leoneevents.event;

import java.util.ArrayList;
import java.util.List;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.ArenaManager;
import me.dormerex.leoneevents.arena.ArenaType;
import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.event.impl.KothEvent;
import me.dormerex.leoneevents.event.impl.SpleefEvent;
import me.dormerex.leoneevents.event.type.EventType;
import me.dormerex.leoneevents.player.SimpleProfile;
import me.dormerex.leoneevents.utils.Utils;

import org.bukkit.entity.Player;

/**
 * Keeps every event that startGame has launched until it is removed. getEvent returns one of them
 * by type.
 */
public class EventManager {

    // List of started events
    private final List<SimpleEvent> startedEvents;

    public EventManager() {
        startedEvents = new ArrayList<>();
    }

    // Add a new event
    public void addEvent(SimpleEvent event) {
        startedEvents.add(event);
    }

    // Remove an event
    public void removeEvent(SimpleEvent event) {
        startedEvents.remove(event);
    }

    // Start a new game
    public boolean startGame(Player player, ArenaType type) {

        // start runs before the first player is added. PointEvent.start resets the phase to a
        // lobby phase, so calling it later would overwrite a StartingPhase that addPlayer set.
        SimpleEvent simpleEvent;
        ArenaManager arenaManager = LeoneEvents.getInstance().getArenaManager();

        // If not arenas available
        if(!arenaManager.getFreeArena(type).isPresent()) return false;

        // Get a simple arena
        SimpleArena simpleArena = arenaManager.getFreeArena(type).get();

        // Get event provider
        simpleEvent = getProvider(type, simpleArena);

        // Start the event
        simpleEvent.start(simpleArena);

        // Broadcast it
        Utils.broadcastJoinMessage(simpleEvent);

        // Add the player
        simpleEvent.addPlayer(SimpleProfile.fromUUID(player.getUniqueId()));

        // Add the event to the list
        addEvent(simpleEvent);

        // Return true
        return true;
    }

    // Obtain a new provider by arena type
    private SimpleEvent getProvider(ArenaType type, SimpleArena simpleArena) {
        // Only KOTH and SPLEEF have providers. Every other arena type yields null.
        switch (type) {
            case KOTH:
                return new KothEvent(simpleArena);
            case SPLEEF:
                return new SpleefEvent(simpleArena);
            default:
                return null;
        }
    }

    // Get an event with a type
    public SimpleEvent getEvent(EventType type) {
        // If several started events share a type, findAny returns one of them. Returns null when
        // none matches.
        return startedEvents.stream().filter(g -> g.getEventType() == type).findAny().orElse(null);
    }

}
