/*
 * Abstract base for the plugin's configuration files. Subclasses supply loading, creating, saving
 * and the existence check, while this class holds the file name that FileManager matches in
 * getFile.
 */
package me.dormerex.leoneevents.files;

import java.io.File;

import lombok.Getter;

import me.dormerex.leoneevents.LeoneEvents;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class CoreFile {

    private final LeoneEvents leoneEvents;

    // COMPLETE NAME OF THE FILE, WITH EXTENSION!!
    @Getter
    private final String fileName;

    public abstract FileConfiguration load(LeoneEvents leoneEvents);

    public abstract void save();

    protected abstract FileConfiguration create(LeoneEvents leoneEvents);

    public abstract boolean exists();

    public CoreFile(String fileName, LeoneEvents leoneEvents) {
        this.fileName = fileName;
        this.leoneEvents = leoneEvents;
    }

    public abstract File getFile();

    public abstract FileConfiguration getConfiguration();

    /**
     * This only changes the in-memory section; writing the file is left to save.
     */
    public void writeToConfig(ConfigurationSection section, String path, String value) {
        section.set(path, value);
    }
}
