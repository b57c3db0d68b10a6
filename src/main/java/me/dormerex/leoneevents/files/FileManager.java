/*
 * Loads the arenas and LMS files and keeps them in a list for lookup by name and for saving them
 * all at once. The arenas file is also held in a static field so getArenas can reach it without an
 * instance.
 */
package me.dormerex.leoneevents.files;

import java.util.ArrayList;
import java.util.List;

import me.dormerex.leoneevents.LeoneEvents;

import org.bukkit.configuration.file.FileConfiguration;

public class FileManager {

    private final List<CoreFile> loadedFiles = new ArrayList<>();
    private final LeoneEvents plugin;

    private static ArenasFile arenasFile;

    public FileManager(LeoneEvents plugin) {
        this.plugin = plugin;
    }

    public void loadFiles() {

        // Clearing first stops repeated loads from adding duplicate entries.
        loadedFiles.clear();

        ArenasFile arenasFile = new ArenasFile(plugin);
        arenasFile.load(plugin);
        FileManager.arenasFile = arenasFile;
        loadedFiles.add(arenasFile);

        LmsFile lmsFile = new LmsFile(plugin);
        lmsFile.load(plugin);
        loadedFiles.add(lmsFile);

    }

    /**
     * Matches the exact file name with extension and returns the first match, or null if none
     * matches.
     */
    public CoreFile getFile(String fileName) {
        for (CoreFile file : loadedFiles) {
            if (file.getFileName().equals(fileName)) {
                return file;
            }
        }
        return null;
    }

    public void saveFiles() {
        for (CoreFile file : loadedFiles) {
            file.save();
        }
    }

    /**
     * Works only after loadFiles has set the static field, and it calls load again on each use.
     */
    public static FileConfiguration getArenas() {
        return arenasFile.load(LeoneEvents.getInstance());
    }

}
