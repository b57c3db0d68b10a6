/*
 * Keeps the in-memory list of arenas. It fills the list from the arenas configuration at startup,
 * adds new arenas built from a player's setup selection, and answers lookups by identifier or by
 * type. The arenas it hands out are the same objects held in the list, so setter calls on them
 * update both the list and the file, through SimpleArena.saveData.
 */
package me.dormerex.leoneevents.arena;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import me.dormerex.leoneevents.files.FileManager;
import me.dormerex.leoneevents.player.SimpleProfile;
import me.dormerex.leoneevents.reward.SimpleReward;
import me.dormerex.leoneevents.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class ArenaManager {

    /**
     * Only createArena checks identifiers for uniqueness; loadAllArenas adds whatever the file
     * holds.
     */
    private final List<SimpleArena> loadedArenas = new ArrayList<>();

    /**
     * Linear scan with a case-sensitive equals that returns the first match.
     */
    public Optional<SimpleArena> getArena(String identifier) {
        return loadedArenas.stream().filter(arena -> arena.getIdentifier().equals(identifier)).findFirst();
    }

    /**
     * An arena is free when it has no assigned game. With findAny, which of several free arenas of
     * the type comes back is unspecified.
     */
    public Optional<SimpleArena> getFreeArena(ArenaType arenaType) {
        return loadedArenas.stream().filter(arena -> arena.getArenaType() == arenaType)
                    .filter(arena -> arena.getAssignedGame() == null).findAny();
    }

    /**
     * Returns false with no side effects when the identifier is already loaded or the profile has
     * no cuboid selection. Otherwise it adds and saves an arena with 5 to 50 players, type
     * NOT_SET, countdown 15, game time 145, both locations at the profile's base, and no content.
     */
    public boolean createArena(String identifier, SimpleProfile simpleProfile) {
        if (getArena(identifier).isPresent()) return false;
        if (simpleProfile.getCuboid() == null) return false;

        SimpleArena arena = new SimpleArena(
                identifier,
                SimpleLocation.fromLocation(simpleProfile.getBase().getLocation()),
                simpleProfile.getCuboid(),
                5,
                50,
                ArenaType.NOT_SET,
                SimpleLocation.fromLocation(simpleProfile.getBase().getLocation()),
                Collections.emptyList(),
                15,
                145,
                new ArrayList<>());

        loadedArenas.add(arena);

        arena.saveData();

        return true;
    }

    /**
     * A missing or non-positive countdownTime or gameTime falls back to 15 or 145, the same
     * defaults createArena uses; for example, a stored countdownTime of 0 loads as 15. A missing
     * or unknown arenaType makes valueOf throw.
     */
    public SimpleArena loadArena(ConfigurationSection section) {
        return new SimpleArena(
                section.getString("identifier"),
                SimpleLocation.fromSection(section.getConfigurationSection("spawn-location")),
                Cuboid.fromString(section.getString("cuboId")),
                section.getInt("minPlayers"),
                section.getInt("maxPlayers"),
                ArenaType.valueOf(section.getString("arenaType")),
                SimpleLocation.fromSection(section.getConfigurationSection("game-location")),
                Utils.getItemsFromSection(section.getConfigurationSection("content")),
                section.getInt("countdownTime") > 0 ? section.getInt("countdownTime") : 15,
                section.getInt("gameTime") > 0 ? section.getInt("gameTime") : 145,
                getRewards(section)
        );
    }

    /**
     * Returns the live list, so changes made by callers change the manager's state.
     */
    public List<SimpleArena> getLoadedArenas() {
        return loadedArenas;
    }

    public void loadAllArenas() {
        FileConfiguration config = FileManager.getArenas();

        // Only top-level keys are read, and each one is treated as a whole arena section.
        if (config.getKeys(false) == null) return;
        if (config.getKeys(false).size() == 0) return;

        config.getKeys(false).forEach(arenaName -> {
            ConfigurationSection arenaSection = config.getConfigurationSection(arenaName);

            SimpleArena simpleArena = loadArena(arenaSection);

            this.loadedArenas.add(simpleArena);

            Bukkit.getConsoleSender().sendMessage("Arena loaded.");
        });
    }

    /**
     * Returns a new, mutable list in the key order of the rewards section, or an empty one when
     * that section is missing or has no keys.
     */
    private List<SimpleReward> getRewards(ConfigurationSection section) {
        if (section.getConfigurationSection("rewards") == null) return new ArrayList<>();
        if (section.getConfigurationSection("rewards").getKeys(false).size() == 0) return new ArrayList<>();

        List<SimpleReward> rewards = new ArrayList<>();

        for (String key : section.getConfigurationSection("rewards").getKeys(false)) {
            rewards.add(SimpleReward.fromSection(section.getConfigurationSection("rewards." + key)));
        }

        return rewards;
    }

}
