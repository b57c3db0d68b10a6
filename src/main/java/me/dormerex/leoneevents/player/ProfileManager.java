/*
 * Keeps an in-memory list of player profiles, one per UUID. loadProfile and loadAllOnlines add
 * entries and unloadProfile removes them. Both getProfile overloads find an entry by scanning the
 * list and comparing UUIDs, so a lookup takes longer as more profiles are loaded.
 */
package me.dormerex.leoneevents.player;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ProfileManager {
    private final List<SimpleProfile> loadedSimpleProfiles;

    public ProfileManager() {
        loadedSimpleProfiles = new ArrayList<>();
    }

    public void loadProfile(Player player) {
        // Loading the same player again only logs a warning and keeps the existing profile, so its
        // saved snapshot is not replaced.
        if(getProfile(player).isPresent()) {
            Bukkit.getLogger().log(Level.WARNING, "The simpleProfile already exists.");
            return;
        }
        loadedSimpleProfiles.add(new SimpleProfile(player.getUniqueId()));
    }

    public void unloadProfile(Player player) {
        // removeIf reports whether anything matched, so unloading a player who has no profile
        // throws instead of doing nothing.
        if(!loadedSimpleProfiles.removeIf(simpleProfile -> simpleProfile.getUuid().equals(player.getUniqueId()))) {
           throw new IllegalArgumentException("The player is not loaded.");
        }
    }

    public void loadAllOnlines() {
        // Players who already have a profile only trigger the duplicate warning, so calling this
        // again creates no copies.
        Bukkit.getOnlinePlayers().forEach(this::loadProfile);
    }

    public Optional<SimpleProfile> getProfile(Player player) {
        return loadedSimpleProfiles.stream().filter(simpleProfile -> simpleProfile.getUuid().equals(player.getUniqueId())).findFirst();
    }

    public Optional<SimpleProfile> getProfile(UUID uuid) {
        return loadedSimpleProfiles.stream().filter(simpleProfile -> simpleProfile.getUuid().equals(uuid)).findFirst();
    }
}
