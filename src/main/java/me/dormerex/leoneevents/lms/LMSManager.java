/*
 * Runs the LMS round and keeps its locations in the LMS config file. startLMS creates the
 * LMSEvent, registers LMSListener, sets WAITING and adds every online player. Those adds call
 * startCountdown once minPlayers is reached; its timer counts remainingTimeToStart down, spreads
 * the players over the game locations and sets STARTED. A second timer, started with the round,
 * does nothing until STARTED. After that it shows the action bar each second, ends the grace
 * period at zero and advances the clock. Locations load in the constructor and are saved back to
 * the file whenever one is set.
 */
package me.dormerex.leoneevents.lms;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.SneakyThrows;
import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.arena.SimpleLocation;
import me.dormerex.leoneevents.files.LmsFile;
import me.dormerex.leoneevents.utils.ColorUtils;
import me.dormerex.leoneevents.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class LMSManager {

    /**
     * Null until startLMS. The listeners and the round timer check it before use.
     */
    private LMSEvent lmsGame;
    /**
     * Per-second round timer created in startLMS; startingRunnable is the pre-start countdown.
     */
    private BukkitTask runnable;
    private BukkitTask startingRunnable;

    private final LmsFile lmsFile;
    private final FileConfiguration config;

    // Game locations
    private final List<SimpleLocation> locations = new ArrayList<>();

    // config locations
    private SimpleLocation waitingLocation;
    private SimpleLocation spectatorLocation;

    // Event
    int remainingTimeToStart = 300;

    public LMSManager() {
        this.lmsFile = new LmsFile(LeoneEvents.getInstance());
        this.config = lmsFile.load(LeoneEvents.getInstance());
        loadAllLocations();
    }

    /**
     * Either task may still be unset, so each is checked before cancelling.
     */
    public void cancelTasks() {
        if (runnable != null) {
            runnable.cancel();
        }
        if (startingRunnable != null) {
            startingRunnable.cancel();
        }
    }

    public void startWaiting() {
        // Needs lmsGame to be set, as startLMS does first.
        lmsGame.setLmsPhase(LMSPhase.WAITING);
    }

    /**
     * An existing round is only logged and left as it is.
     */
    public void startLMS() {
        if (lmsGame != null) {
            Bukkit.getLogger().severe("LMS Already started.");
            return;
        }
         lmsGame = new LMSEvent();

        Bukkit.getPluginManager().registerEvents(new LMSListener(this), LeoneEvents.getInstance());
        Bukkit.getLogger().info("Starting LMS");
        // addWaitingPlayer accepts players only in WAITING or STARTING, so the phase is set
        // before online players are added.
        startWaiting();
        for (Player player : Bukkit.getOnlinePlayers()) {
                lmsGame.addWaitingPlayer(player);
        }
        // Scheduled asynchronously every 20 ticks, starting at once. It idles until the phase is
        // STARTED.
        runnable = new BukkitRunnable() {
            @Override
            public void run() {
                if (lmsGame == null) {
                    return;
                }
                if (lmsGame.getLmsPhase() != LMSPhase.STARTED) {
                    return;
                }
                for (UUID uuid : lmsGame.getPlayers()) {
                    if (Bukkit.getPlayer(uuid) != null) {
                        Player base = Bukkit.getPlayer(uuid);
                        sendEventActionBar(base);
                    }
                }
                // The check comes before the decrement. Starting from 60, the period ends on the
                // 61st run after STARTED; afterwards the value goes negative and this never
                // matches again.
                if (lmsGame.getGracePeriodTime() == 0) {
                    lmsGame.disableGracePeriod();
                }
                lmsGame.setGracePeriodTime(lmsGame.getGracePeriodTime() - 1);
                lmsGame.Add1Second();
            }
        }.runTaskTimerAsynchronously(LeoneEvents.getInstance(), 0, 20L);
    }

    private void sendEventActionBar(Player player) {
        // Grace seconds are shown only while the period is on and above zero.
        if (lmsGame.isGracePeriod() && lmsGame.getGracePeriodTime() > 0) {
            Utils.sendActionbar(player, ColorUtils.color("&8► &eTime: &a" + lmsGame.getTime() + " &ePlayers left: &a" + lmsGame.getActivePlayerCount() + " &eGrace Period: &b" + lmsGame.getGracePeriodTime()));
            return;
        }
        Utils.sendActionbar(player, ColorUtils.color("&8► &eTime: &a" + lmsGame.getTime() + " &ePlayers left: &a" + lmsGame.getActivePlayerCount()));
    }

    private void sendWaitingActionBar(Player player) {
        Utils.sendActionbar(player, ColorUtils.color("&8► &eEvent is starting! Time left: &a" + remainingTimeToStart));
    }

    // Locations

    @SneakyThrows
    public void saveAllLocations() {
        if (waitingLocation != null) {
            // createSection puts a new, empty section at the path, replacing whatever was there
            // before the location is written.
            waitingLocation.saveToSection(config.createSection("normal-locations.waiting"));
        }
        if (spectatorLocation != null) {
            spectatorLocation.saveToSection(config.createSection("normal-locations.spectators"));
        }

        saveAllGameLocations();

        config.save(lmsFile.getFile());

    }

    public void stopEvent() {
    }

    public void loadAllLocations() {
        if (config.getConfigurationSection("normal-locations.waiting") != null) {
            waitingLocation = SimpleLocation.fromSection(config.getConfigurationSection("normal-locations.waiting"));
        }
        if (config.getConfigurationSection("normal-locations.spectators") != null) {
            spectatorLocation = SimpleLocation.fromSection(config.getConfigurationSection("normal-locations.spectators"));
        }
        loadAllGameLocations();
    }

    public void loadAllGameLocations() {
        // Validations
        if (config.getConfigurationSection("game-locations") == null) {
            return;
        }
        if (config.getConfigurationSection("game-locations").getKeys(false) == null) {
            return;
        }
        if (config.getConfigurationSection("game-locations").getKeys(false).size() == 0) {
            return;
        }
        for (String locationName : config.getConfigurationSection("game-locations").getKeys(false)) {
            // Each child section of game-locations becomes one location, read in the section's key
            // order.
            locations.add(SimpleLocation.fromSection(config.getConfigurationSection("game-locations." + locationName)));
        }
    }

    @SneakyThrows
    private void saveAllGameLocations() {
        int i = 0;
        for (SimpleLocation location : locations) {
            // Keys are the list index, so the third location goes under game-locations.2.
            location.saveToSection(config.createSection("game-locations." + i));
            i++;
        }
        config.save(lmsFile.getFile());
    }

    public void createGameLocation(Player player) {
        // The new location is saved to the file at once, together with the existing ones.
        locations.add(SimpleLocation.fromLocation(player.getLocation()));
        saveAllGameLocations();
        player.sendMessage(ColorUtils.color("&aGame location added correctly. Loaded locations: " + locations.size()));
    }

    public void setWaitingLocation(Player player) {
        // Stores the world name, coordinates and facing, then saves every location.
        waitingLocation = new SimpleLocation(player.getLocation().getWorld().getName(),
                player.getLocation().getX(),
                player.getLocation().getY(),
                player.getLocation().getZ(),
                player.getLocation().getYaw(),
                player.getLocation().getPitch());
        saveAllLocations();

    }

    public void setSpectatorLocation(Player player) {
        spectatorLocation = new SimpleLocation(player.getLocation().getWorld().getName(),
                player.getLocation().getX(),
                player.getLocation().getY(),
                player.getLocation().getZ(),
                player.getLocation().getYaw(),
                player.getLocation().getPitch());
        saveAllLocations();
    }

    public boolean isPlayingLMS(Player player) {
        if (lmsGame == null) {
            return false;
        }
        return lmsGame.isPlayingLMS(player);
    }

    private void registerEvents() {
        Bukkit.getPluginManager().registerEvents(new LMSListener(this), LeoneEvents.getInstance());
    }

    public SimpleLocation getSpectatorLocation() {
        return spectatorLocation;
    }

    public LMSEvent getLmsGame() {
        return lmsGame;
    }

    public SimpleLocation getWaitingLocation() {
        return waitingLocation;
    }

    /**
     * Spreads the LMS players over the game locations in turn.
     */
    public void teleportAll() {
        // With no game locations, nobody is moved.
        if (locations.isEmpty()) {
            return;
        }
        List<UUID> players = lmsGame.getPlayers();
        for (int i = 0; i < players.size(); i++) {
            Player player = Bukkit.getPlayer(players.get(i));
            if (player != null) {
                // The index modulo the location count cycles through them. For example, 5 players
                // over 2 locations go to locations 0, 1, 0, 1, 0.
                locations.get(i % locations.size()).teleport(player);
            }
        }
    }

    public void startCountdown() {
        // Started once: a player who left the waiting area and came back reaches the minimum again.
        if (startingRunnable != null) {
            return;
        }
        // Runs on the main thread every 20 ticks, starting at once.
        startingRunnable = new BukkitRunnable() {
            @Override
            public void run() {
                // Starting from 300, the first 300 runs count down and the 301st starts the round,
                // about five minutes in all.
                if (remainingTimeToStart <= 0) {
                    // Event started
                    teleportAll();
                    lmsGame.setLmsPhase(LMSPhase.STARTED);
                    // Cancels only this task. startingRunnable stays non-null, so any later call
                    // to startCountdown still returns early.
                    cancel();
                } else {
                    remainingTimeToStart = remainingTimeToStart - 1;
                    for (UUID uuid : lmsGame.getPlayers()) {
                        if (Bukkit.getPlayer(uuid) != null) {
                            Player base = Bukkit.getPlayer(uuid);
                            sendWaitingActionBar(base);
                        }
                    }
                }
            }
        }.runTaskTimer(LeoneEvents.getInstance(), 0, 20L);
    }


}
