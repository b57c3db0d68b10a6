package me.dormerex.leoneevents.event;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.event.phase.LobbyPhase;
import me.dormerex.leoneevents.event.type.EventType;
import me.dormerex.leoneevents.player.SimpleProfile;
import me.dormerex.leoneevents.utils.ColorUtils;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * Events scored by points. They are always typed KOTH, with no spectators. Points start accruing
 * from construction, not from start.
 */
public abstract class PointEvent extends SimpleEvent implements TimedEvent {

    // Event identifier
    private String eventId;

    /**
     * A player with no entry counts as zero points.
     */
    private Map<SimpleProfile, Integer> playerPoints;

    private  BukkitTask pointTask;

    public PointEvent(SimpleArena arena) {
        super(EventType.KOTH, arena, false);
        this.playerPoints = new HashMap<>();

        // Every 20 ticks, on the main thread that also changes the players and reads the points:
        // one point to each active profile of the arena's game. The second null check is needed
        // because cancel only stops future runs, not this one.
        this.pointTask = new BukkitRunnable() {
            @Override
            public void run() {

                // If there is no assigned game it's natural to cancel the current task
                if(arena.getAssignedGame() == null) {
                    cancel();
                }

                if(arena.getAssignedGame() != null)
                    arena.getAssignedGame().getActivePlayers().forEach(profile -> {
                        // If the player is in the arena
                        if(arena.getAssignedGame().getProfile(profile.getUuid()) != null)
                             addPoint(profile);
                    });
            }
        }.runTaskTimer(LeoneEvents.getInstance(), 0L, 20L);
    }

    @Override
    public void start(SimpleArena assignedArena) {

        // Set the current phase to a lobby phase
        setCurrentPhase(new LobbyPhase(this));

        // Assign a random id
        eventId = UUID.randomUUID().toString();
    }

    // Add a point to an specific player
    public void addPoint(SimpleProfile player) {
        // A player without an entry goes from 0 to 1.
        playerPoints.put(player, getPoints(player) + 1);
    }

    // get the points of a specific player
    public int getPoints(SimpleProfile player) {
        return playerPoints.getOrDefault(player, 0);
    }

    // Remove a point to an specific player
    public void removePoint(SimpleProfile player) {
        // No floor. A missing entry becomes 0 and an existing 0 becomes -1.
        playerPoints.put(player, playerPoints.getOrDefault(player, 1) - 1);
    }

    // Cancel the point task
    @Override
    public void finish() {
        // Overrides the parent finish, so the phase is neither stopped nor set to ending here.
        pointTask.cancel();
    }

    // Get the top players of the game
    public List<Map.Entry<SimpleProfile, Integer>> getTop(int amount) {

        if(playerPoints == null)
            return null;

        // Sorted by points, highest first. Ties come in HashMap order. Fewer than amount entries
        // come back when fewer players scored.
        return playerPoints.entrySet()
                .stream()
                .sorted(Map.Entry.comparingByValue(Comparator.reverseOrder()))
                .limit(amount).collect(Collectors.toList());
    }

    public void broadcastTop() {
        AtomicInteger i = new AtomicInteger(1);

        sendGlobalMessage(ColorUtils.color("&8&m------------------------------------"));
        sendGlobalMessage(ColorUtils.color("&e&lGame Results"));

        // First place receives an "Event 2" key and second and third an "Event 1" key, given by
        // console command. The counter is an AtomicInteger so the lambda can change it.
        getTop(3).forEach(entry -> {

            // Announce the player
            sendGlobalMessage("&7" + i + ". &a" + ((entry.getKey() != null) ?
                                entry.getKey().getBase().getName() : "None"));

            if(i.get() == 1 && entry.getKey() != null) {
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
                        "crate givekey " +  entry.getKey().getBase().getName() + " Event 2");
            }

            if((i.get() == 2 || i.get() == 3) && entry.getKey() != null) {
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
                        "crate givekey " +  entry.getKey().getBase().getName() + " Event 1");
            }
            i.getAndIncrement();
        });

        sendGlobalMessage(ColorUtils.color("&8&m------------------------------------"));
    }

    // Here we can specify the rewards for this event
    public void giveRewards() {
    }

    // Simple method to reset the current points of players
    public void resetPoints() {
        playerPoints.clear();
    }

    // Set a point task for the event, cancelling the previous one
    public void setPointTask(BukkitTask pointTask) {
        // Cancelling the old task first keeps two timers from awarding points at the same time.
        this.pointTask.cancel();
        this.pointTask = pointTask;
    }

    public String getEventId() {
        return eventId;
    }
}
