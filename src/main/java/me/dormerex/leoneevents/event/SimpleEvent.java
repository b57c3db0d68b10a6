package me.dormerex.leoneevents.event;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.arena.SimpleLocation;
import me.dormerex.leoneevents.event.phase.EndingPhase;
import me.dormerex.leoneevents.event.phase.EventPhase;
import me.dormerex.leoneevents.event.phase.EventPhaseType;
import me.dormerex.leoneevents.event.phase.LobbyPhase;
import me.dormerex.leoneevents.event.phase.StartingPhase;
import me.dormerex.leoneevents.event.type.EventType;
import me.dormerex.leoneevents.player.SimpleProfile;
import me.dormerex.leoneevents.utils.ColorUtils;
import me.dormerex.leoneevents.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

/**
 * Base for all events. It holds the arena, the active and spectator lists and the current phase.
 */
public abstract class SimpleEvent  {

    public SimpleEvent(EventType type, SimpleArena assignedArena, boolean spectatorsEnabled) {
        this.eventType = type;

        // Assign this game to the arena
        assignedArena.setAssignedGame(this);
        // The game is registered and given a lobby phase before the arena field is set. A
        // setCurrentPhase override must not read getAssignedArena during construction.
        setCurrentPhase(new LobbyPhase(this));
        this.assignedArena = assignedArena;
        this.spectatorsEnabled = spectatorsEnabled;
    }

    private SimpleArena assignedArena;
    // List of active profiles that represents the players in the arena
    private final List<SimpleProfile> activePlayers = new ArrayList<>();
    private final List<SimpleProfile> spectatorPlayers = new ArrayList<>();

    private final EventType eventType;
    private EventPhase currentPhase;

    private final boolean spectatorsEnabled;

    public SimpleArena getAssignedArena() {
        return assignedArena;
    }

    // Start game
    public abstract void start(SimpleArena arena);

    // Add spectator
    public void addSpectator(SimpleProfile spectator) {
        // With spectators disabled the profile stays where it is, including in the active list.
        if(!isSpectatorsEnabled()) return;

        // Remove the player of the active list
        activePlayers.remove(spectator);
        spectatorPlayers.add(spectator);
    }

    // Add player
    public void addPlayer(SimpleProfile profile) {
        Player player = profile.getBase();

        // Return if the player is null
        if(player == null) return;

        // Saved before the capacity check, so a turned-away player's return location is still
        // overwritten.
        profile.getData().setPlayerLocation(SimpleLocation.fromLocation(player.getLocation()));

        // A full arena returns before the teleport and before setCurrentGame.
        if(getActivePlayers().size() >= getAssignedArena().getMaxPlayers())
           return;

        getAssignedArena().getSpawnLocation().teleport(player);

        // Only a new profile saves and clears the inventory. A duplicate add would otherwise
        // overwrite the saved contents with an empty inventory.
        if(!getActivePlayers().contains(profile)) {
            // Save contents in case of a disconnection
            profile.saveInventoryContents(player);
            activePlayers.add(profile);

            // Clear the player
            Utils.softCleanPlayer(player);
            player.getInventory().clear();
            player.getInventory().setArmorContents(null);

            // If there is enough players then start
            if(activePlayers.size() == getAssignedArena().getMinPlayers()) {
                setCurrentPhase(new StartingPhase(this));
            }
        }
        // Runs for profiles already in the list too.
        profile.setCurrentGame(this);
    }

    // Sends a message to all active players in the game
    public void sendGlobalMessage(String message) {
        // Offline profiles are skipped. Spectators do not receive these messages.
        for (SimpleProfile simpleProfile : activePlayers) {
            Player player = simpleProfile.getBase();

            if(player == null)
                continue;

            player.sendMessage(ColorUtils.color(message));
        }
    }

    // Remove spectator
    public void removeSpectator(SimpleProfile spectator) {
        spectatorPlayers.remove(spectator);
    }

    // Remove player
    public void removePlayer(SimpleProfile player) {
        activePlayers.remove(player);

        // If the game has already started and spectators
        // are enabled, mark the player as a spectator
        if(getCurrentPhase().getEventPhaseType() == EventPhaseType.STARTED &&
          isSpectatorsEnabled()) {
            // Needs a non-null base player, since it is used directly below.
            addSpectator(player);
            player.getBase().setGameMode(GameMode.SPECTATOR);
            // Teleport the player to the assignedArena location
            getAssignedArena().getGameLocation().teleport(player.getBase());
        }

        // Dropping below the minimum while starting goes back to the lobby. The notice is sent to
        // the whole server.
        if(getCurrentPhase().getEventPhaseType() == EventPhaseType.STARTING &&
                (activePlayers.size() < getAssignedArena().getMinPlayers())) {

            Bukkit.broadcastMessage(ColorUtils.color("&cNot enough players to start the event!"));
            setCurrentPhase(new LobbyPhase(this));
        }
    }

    // Finish game, stops the current phase
    public void finish() {
        // The running phase is stopped before it is replaced.
        getCurrentPhase().stopPhase(this);
        setCurrentPhase(new EndingPhase(this));
    }

    // Phases
    public EventPhase getCurrentPhase() {
        return currentPhase;
    }

    // Get event type
    public EventType getEventType() {
        return eventType;
    }

    // Get active players
    public List<SimpleProfile> getActivePlayers() {
        // Returns the live list. Changes by callers affect the event directly.
        return activePlayers;
    }

    public SimpleProfile getProfile(UUID uuid) {
        // Returns null when the UUID is not an active player.
        return activePlayers.stream().filter(profile -> profile.getUuid().equals(uuid)).findAny().orElse(null);
    }

    // Get spectators
    public List<SimpleProfile> getSpectatorPlayers() {
        return spectatorPlayers;
    }

    public boolean isSpectatorsEnabled() {
        return spectatorsEnabled;
    }

    public void setAssignedArena(SimpleArena assignedArena) {
        this.assignedArena = assignedArena;
    }

    public void setCurrentPhase(EventPhase currentPhase) {
        this.currentPhase = currentPhase;
    }
}
