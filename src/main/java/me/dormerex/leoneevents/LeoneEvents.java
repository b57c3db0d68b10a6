/*
 * Bukkit plugin entry point: it builds its managers once per plugin object, then on enable loads
 * online profiles, data files and arenas, registers three listeners and two commands, and finally
 * creates the LMS manager. Other code reaches these managers through the static instance.
 */
package me.dormerex.leoneevents;

import java.util.Arrays;

import me.dormerex.leoneevents.arena.ArenaManager;
import me.dormerex.leoneevents.commands.LeoneEventsCommand;
import me.dormerex.leoneevents.commands.base.CommandManager;
import me.dormerex.leoneevents.commands.lms.LMSCommand;
import me.dormerex.leoneevents.event.EventManager;
import me.dormerex.leoneevents.files.FileManager;
import me.dormerex.leoneevents.inventory.EntityListener;
import me.dormerex.leoneevents.listeners.PlayerListener;
import me.dormerex.leoneevents.listeners.WandListener;
import me.dormerex.leoneevents.lms.LMSManager;
import me.dormerex.leoneevents.player.ProfileManager;
import me.dormerex.leoneevents.reward.RewardManager;
import me.dormerex.leoneevents.setup.SetupManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class LeoneEvents extends JavaPlugin {

    /**
     * Set in onEnable. Code that runs before that, including the field initializers below, gets
     * null from getInstance.
     */
    private static LeoneEvents instance;

    private final ProfileManager profileManager = new ProfileManager();
    private final SetupManager setupManager = new SetupManager();
    private final CommandManager commandManager = new CommandManager(this);
    private final ArenaManager arenaManager = new ArenaManager();
    private final FileManager fileManager = new FileManager(this);
    private final EventManager eventManager = new EventManager();
    private final RewardManager rewardManager = new RewardManager();

    private LMSManager lmsManager;

    @Override
    public void onEnable() {
        // Assigned before anything else so that code reached from the loading and registration
        // steps below can find the plugin through getInstance.
        instance = this;

        profileManager.loadAllOnlines();
        // Files load before arenas because loadAllArenas reads the arenas configuration from
        // FileManager.
        fileManager.loadFiles();
        arenaManager.loadAllArenas();

        registerEvents();
        registerCommands();

        // Created last. Until this line runs, getLmsManager returns null.
        lmsManager = new LMSManager();
    }

    @Override
    public void onDisable() {
        // The manager is null when onEnable did not reach its last step, so its tasks are
        // cancelled only if it exists.
        if(lmsManager != null) lmsManager.cancelTasks();
    }

    public static LeoneEvents getInstance() {
        return instance;
    }

    private void registerCommands() {
        new LeoneEventsCommand();
        new LMSCommand();
    }

    private void registerEvents() {
        // Each listener is registered with this plugin as owner, so Bukkit drops it when the
        // plugin is disabled.
        Arrays.asList(new PlayerListener(this), new WandListener(this), new EntityListener())
                .forEach(listener -> Bukkit.getPluginManager().registerEvents(listener, this));
    }

    public ProfileManager getProfileManager() {
        return profileManager;
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public SetupManager getSetupManager() {
        return setupManager;
    }

    public FileManager getFileManager() {
        return fileManager;
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    public LMSManager getLmsManager() {
        return lmsManager;
    }

    public ArenaManager getArenaManager() {
        return arenaManager;
    }
}
