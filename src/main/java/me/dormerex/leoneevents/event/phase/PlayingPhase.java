/*
 * Starts play in its constructor. Every active player is put at the arena's game location with the
 * arena's items, and points are zeroed for point games. For timed games it loads the arena's game
 * time and starts a timer whose finish function swaps in an EndingPhase. The event is kept so
 * handleDeathEvent can message everyone later.
 */
package me.dormerex.leoneevents.event.phase;

import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.event.PointEvent;
import me.dormerex.leoneevents.event.SimpleEvent;
import me.dormerex.leoneevents.event.TimedEvent;
import me.dormerex.leoneevents.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The game itself: players go to the game location with the arena's content. A timed event ends
 * when its time runs out.
 */
public class PlayingPhase extends EventPhase {

    private final SimpleEvent event;

    public PlayingPhase(SimpleEvent event) {
        super(EventPhaseType.STARTED);
        this.event = event;
        SimpleArena arena = event.getAssignedArena();

        event.getActivePlayers().forEach(profile -> {
            Player player = profile.getBase();
            arena.getGameLocation().teleport(player);
            // setContents replaces the whole inventory with the arena's item list.
            player.getInventory().setContents(arena.getContent().toArray(new ItemStack[0]));
        });

        if (event instanceof PointEvent) ((PointEvent) event).resetPoints();

        if (event instanceof TimedEvent) {
            TimedEvent timedEvent = (TimedEvent) event;
            // Must come before startTimer, because the timer counts this value down.
            timedEvent.setTotalTime(arena.getGameTime());
            timedEvent.startTimer(game -> game.setCurrentPhase(new EndingPhase(game)), event);
        }
    }

    /**
     * A player taken out of the game is healed, so the hit does not kill; announce tells the
     * event.
     */
    public void handleDeathEvent(Player player, double damage, boolean announce) {
        Utils.softCleanPlayer(player);
        if (announce) event.sendGlobalMessage("&c" + player.getName() + " &7has been eliminated.");
    }
}
