package me.dormerex.leoneevents.event;

import java.util.ArrayList;
import java.util.List;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.ArenaType;
import me.dormerex.leoneevents.arena.SimpleArena;
import me.dormerex.leoneevents.event.phase.EndingPhase;
import me.dormerex.leoneevents.event.phase.EventPhase;
import me.dormerex.leoneevents.event.phase.EventPhaseType;
import me.dormerex.leoneevents.event.phase.PlayingPhase;
import me.dormerex.leoneevents.event.type.EventType;
import me.dormerex.leoneevents.player.SimpleProfile;
import me.dormerex.leoneevents.utils.ColorUtils;

import net.leonemc.lithium.events.PlayerDamageByPlayerEvent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * Base for events won by the last player left. It is always typed SPLEEF with spectators enabled.
 * It registers itself as a listener on construction and unregisters once an ending phase is set.
 */
public abstract class LastStadingEvent extends SimpleEvent implements Listener {

    private String eventId;

    /**
     * Kept apart from the parent's list. This list alone drives isAlive and the winner check.
     */
    private final List<SimpleProfile> activePlayers;

    private BukkitTask runnable;

    /**
     * Blocks broken by alive players. All of them become snow blocks when the event ends.
     */
    private final List<Block> blocks;

    public LastStadingEvent(SimpleArena arena) {
        super(EventType.SPLEEF, arena, true);
        this.activePlayers = new ArrayList<>();
        this.blocks = new ArrayList<>();

        // Register events for this service
        Bukkit.getPluginManager().registerEvents(this, LeoneEvents.getInstance());
    }

    @Override
    public void addPlayer(SimpleProfile player) {
        super.addPlayer(player);

        // Check if the player is already included
        if(!activePlayers.contains(player))
            activePlayers.add(player);
    }

    @Override
    public void removePlayer(SimpleProfile player) {

        // The parent runs first, so during STARTED the player is already a spectator before the
        // winner check below.
        super.removePlayer(player);

        activePlayers.remove(player);

        // If only one player is left, end the game and
        // announce a winner
        if(activePlayers.size() == 1 &&
                getCurrentPhase().getEventPhaseType() == EventPhaseType.STARTED) {

            // Setting the ending phase goes through setCurrentPhase, which cancels the runnable,
            // unregisters the listeners and restores the blocks.
            broadcastWinner(activePlayers.get(0));
            // Stop everything
            setCurrentPhase(new EndingPhase(getAssignedArena().getAssignedGame()));
        }
    }

    /**
     * sendGlobalMessage colors every line itself. It reaches only the parent's active list, which
     * no longer holds eliminated players.
     */
    private void broadcastWinner(SimpleProfile player) {
        sendGlobalMessage(ColorUtils.color("&8&m------------------------------------"));
        sendGlobalMessage(ColorUtils.color("&e&lGame Results"));

        // Announce the winner
        sendGlobalMessage("&7" + 1 + ".&a" + player.getBase().getName());

        sendGlobalMessage(ColorUtils.color("&8&m------------------------------------"));
    }

    /**
     * Fires for every block break on the server. Only breaks by players alive here are recorded.
     */
    @EventHandler
    public void handleBlockBreak(BlockBreakEvent event) {
        // Remember blocks broken by players still alive in the event
        if(isAlive(SimpleProfile.fromUUID(event.getPlayer().getUniqueId())))
            blocks.add(event.getBlock());
    }

    /**
     * Receives damage to any entity on the server. The checks narrow it to alive players in a
     * started game.
     */
    @EventHandler
    public void handleDamage(EntityDamageEvent event) {

        // If is not a player return
        if(!(event.getEntity() instanceof Player)) return;

        Player player = (Player) event.getEntity();

        // If the game has not started return
        if(getAssignedArena().getAssignedGame().getCurrentPhase().getEventPhaseType()
                != EventPhaseType.STARTED) return;

        // If the player is not alive return
        if(!isAlive(SimpleProfile.fromUUID(player.getUniqueId()))) return;

        // Alive players take no fall damage once the game has started, whatever the arena type.
        if(event.getCause() == EntityDamageEvent.DamageCause.FALL) {
            event.setCancelled(true);
            event.setDamage(0);
            return;
        }

        // If this game is not spleef then return
        if(getAssignedArena().getArenaType() != ArenaType.SPLEEF) return;

        // Only void damage eliminates a player. Other causes pass through untouched.
        if(event.getCause() != EntityDamageEvent.DamageCause.VOID) return;

        // Handle the death for the player
        PlayingPhase playingPhase = (PlayingPhase)
                getAssignedArena().getAssignedGame().getCurrentPhase();

        // The cast relies on the STARTED phase being a PlayingPhase.
        playingPhase.handleDeathEvent(player, event.getDamage(), true);

        // May end the game if this leaves exactly one player.
        removePlayer(SimpleProfile.fromUUID(player.getUniqueId()));

        // Cancel the event
        event.setCancelled(true);
    }

    @EventHandler
    public void handlePlayerDamage(PlayerDamageByPlayerEvent event) {

        // Players alive in the event cannot hurt or be hurt
        // by other players
        if(!isAlive(SimpleProfile.fromUUID(event.getPlayer().getUniqueId())) &&
                !isAlive(SimpleProfile.fromUUID(event.getDamager().getUniqueId())))
            return;

        // Reached when the victim, the damager or both are alive here.
        event.setCancelled(true);
    }

    @Override
    public void setCurrentPhase(EventPhase currentPhase) {

        // Reset in case the event has finished
        if(currentPhase.getEventPhaseType() == EventPhaseType.ENDING) {
            // initialize must have run before an ending phase is set, because runnable is only
            // assigned there.
            runnable.cancel();
            // Cleared before the parent phase changes, so isAlive is false for everyone from here
            // on.
            activePlayers.clear();
            HandlerList.unregisterAll(this);

            // Restore every broken block
            blocks.forEach(block ->
                    block.getWorld().getBlockAt(block.getLocation()).setType(Material.SNOW_BLOCK));
        }

        super.setCurrentPhase(currentPhase);
    }

    /**
     * Schedules an async timer every 20 ticks (one second). Its handle is kept so the ending phase
     * can cancel it.
     */
    public void initialize() {

        // Creates a runnable
        runnable = new BukkitRunnable() {
            @Override
            public void run() {

            }
        }.runTaskTimerAsynchronously(LeoneEvents.getInstance(), 0, 20L);
    }

    /**
     * Membership follows SimpleProfile equality, the same as contains.
     */
    public boolean isAlive(SimpleProfile player) {
        return activePlayers.contains(player);
    }

}
