/*
 * Holds the state of one last-man-standing round: joined players, eliminated players, the phase,
 * elapsed seconds and the grace period countdown. Players come in through addPlayingPlayer or
 * addWaitingPlayer, which tag their profile with this round's LMSGame. While the phase is WAITING
 * or STARTING, they are also sent to the waiting location. Reaching minPlayers asks LMSManager to
 * start its countdown. Eliminations go through addSpectator, and the live count is joined players
 * minus eliminated ones. LMSManager's timer drives the clock and the grace period through
 * Add1Second and setGracePeriodTime.
 */
package me.dormerex.leoneevents.lms;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.player.SimpleProfile;
import me.dormerex.leoneevents.utils.ColorUtils;
import me.dormerex.leoneevents.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class LMSEvent {

    // Confirmed players in lms
    private final List<UUID> activePlayers = new ArrayList<>();
    /**
     * Eliminated players. Their UUIDs also stay in activePlayers, which getActivePlayerCount
     * relies on.
     */
    private final List<UUID> spectatorPlayers = new ArrayList<>();

    /**
     * Seconds counted by the manager's timer while the phase is STARTED.
     */
    private int totalTime = 0;

    private LMSGame lmsGame;
    private LMSPhase lmsPhase;

    /**
     * Joined-player count at which the start countdown is requested.
     */
    private int minPlayers = 25;

    // Grace period
    private boolean isGracePeriod = true;
    /**
     * Seconds left in the grace period, lowered by one each second by LMSManager.
     */
    private int gracePeriodTime = 60;


    public LMSEvent() {
        lmsPhase = LMSPhase.WAITING;
        lmsGame = new LMSGame();
    }


    public boolean isPlayingLMS(Player player) {
        return activePlayers.contains(player.getUniqueId());
    }

    public void addWaitingPlayer(Player player) {
        // The profile is tagged with this game even when the player is already joined or the phase
        // turns them away.
        setProfileGame(player);

        if (activePlayers.contains(player.getUniqueId())) {
            return;
        }

        if (lmsPhase != LMSPhase.WAITING && lmsPhase != LMSPhase.STARTING) {
            return;
        }

        // add player to Confirmed Criteria players
        activePlayers.add(player.getUniqueId());
        LeoneEvents.getInstance().getLmsManager().getWaitingLocation().teleport(player);

        // Only the add that reaches the threshold starts the countdown, so one runs however
        // many players join.
        if (activePlayers.size() == minPlayers) {
            // meets minplayer criteria, start countdown
            LeoneEvents.getInstance().getLmsManager().startCountdown();
        }
        Utils.softCleanPlayer(player);

    }

    public void addPlayingPlayer(Player player) {
        setProfileGame(player);
        if (activePlayers.contains(player.getUniqueId())) {
            return;
        }

        // In STARTED, a late joiner only watches. Passing isDie false keeps them out of
        // spectatorPlayers, so the live count does not change.
        if (lmsPhase == LMSPhase.STARTED) {
            addSpectator(player, false);
            return;
        }

        if (lmsPhase == LMSPhase.WAITING) {
            addWaitingPlayer(player);
            return;
        }
        if (lmsPhase == LMSPhase.STARTING) {
            // event is starting
            // put player in waiting area
            addWaitingPlayer(player);
            return;
        }
        activePlayers.add(player.getUniqueId());

    }

    public void removePlayingPlayer(Player player) {
        setProfileGame(player);
        activePlayers.remove(player.getUniqueId());

    }

    public void addSpectator(Player player, boolean isDie) {
        LeoneEvents.getInstance().getLmsManager().getSpectatorLocation().teleport(player);
        player.setGameMode(GameMode.SPECTATOR);
        if (isDie) {
            spectatorPlayers.add(player.getUniqueId());
        }
        // With exactly one uneliminated player left, the finish message goes to everyone online.
        // For example, 10 joined with 9 eliminated gives 1.
        if (getActivePlayerCount() == 1) {
            sendFinishMessage();
        }
    }

    /**
     * Returns the live list itself, so LMSListener removes quitters from it directly.
     */
    public List<UUID> getPlayers() {
        return activePlayers;
    }

    public void sendFinishMessage() {
        Bukkit.getOnlinePlayers().forEach(player -> {
            player.sendMessage(ColorUtils.color("&8&m------------------------------------"));
            player.sendMessage(ColorUtils.color("&eLMS Event is over. Thanks for playing it!"));
            player.sendMessage(ColorUtils.color("&eWe're excited for the new season"));
            player.sendMessage(ColorUtils.color("&ewith so many extra features.\""));
            player.sendMessage("");
            player.sendMessage(ColorUtils.color("&aSee you at 8-9 PM EST. Check discord "));
            player.sendMessage(ColorUtils.color("&afor an announcement "));
            player.sendMessage(ColorUtils.color("&8&m------------------------------------"));
        });
    }

    private void setProfileGame(Player player) {
        SimpleProfile simpleProfile = SimpleProfile.fromUUID(player.getUniqueId());
        if (simpleProfile == null) {
            LeoneEvents.getInstance().getProfileManager().loadProfile(player);
            simpleProfile = SimpleProfile.fromUUID(player.getUniqueId());
        }
        simpleProfile.setCurrentGame(lmsGame);
    }

    public void setTime(int newTime) {
        this.totalTime = newTime;
    }

    public void disableGracePeriod() {
        this.isGracePeriod = false;
        // Send message
        getPlayers().forEach(player -> {
            if (Bukkit.getPlayer(player) != null) {
                Utils.sendTitle(Bukkit.getPlayer(player), 0,20,0, "&4Grace Period Has Ended", "");
            }
        });
    }

    public int getActivePlayerCount() {
       // For example, 30 joined with 12 eliminated gives 18 players left.
       return activePlayers.size() - spectatorPlayers.size();
    }

    public void Add1Second() {
        totalTime = totalTime + 1;
    }

    public int getTime() {
        return totalTime;
    }

    public LMSPhase getLmsPhase() {
        return lmsPhase;
    }

    public void setLmsPhase(LMSPhase lmsPhase) {
        this.lmsPhase = lmsPhase;
    }

    public boolean isGracePeriod() {
        return isGracePeriod;
    }

    /**
     * The last five seconds of the grace period send a title to every online player.
     */
    public void setGracePeriodTime(int gracePeriodTime) {
        // Values 1 to 5 each show a countdown title. Zero and negative values are stored silently;
        // the manager keeps lowering the value past zero, so it goes negative once the period has
        // ended.
        if (gracePeriodTime > 0 && gracePeriodTime <= 5) {
            Bukkit.getOnlinePlayers().forEach(player -> {
                Utils.sendTitle(player,0,20,0,"&aGrace Period Ends in " + gracePeriodTime, "");
            });
        }
        this.gracePeriodTime = gracePeriodTime;
    }

    public int getGracePeriodTime() {
        return gracePeriodTime;
    }

    public LMSGame getLmsGame() {
        return lmsGame;
    }
}
