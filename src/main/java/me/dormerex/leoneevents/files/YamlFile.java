/*
 * Binds one file in the plugin's data folder to a FileConfiguration. load reads the file, creating
 * it empty when it is missing; callers edit the configuration it returns; save writes that same
 * object back.
 */
package me.dormerex.leoneevents.files;

import java.io.File;

import lombok.Getter;
import lombok.SneakyThrows;

import me.dormerex.leoneevents.LeoneEvents;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file of the plugin's data folder; ArenasFile and LmsFile differ only by name.
 */
@Getter
public abstract class YamlFile extends CoreFile {

    private final File file;
    /**
     * Null until load or create runs, so save needs one of them first.
     */
    private FileConfiguration configuration;

    public YamlFile(String fileName, LeoneEvents leoneEvents) {
        super(fileName, leoneEvents);
        this.file = new File(leoneEvents.getDataFolder(), fileName);
    }

    /**
     * Reads the file again on every call, creating it first when it is missing.
     */
    @Override
    public FileConfiguration load(LeoneEvents leoneEvents) {
        if (!exists()) return create(leoneEvents);
        // Each call replaces the configuration with a fresh read, which drops unsaved edits.
        configuration = YamlConfiguration.loadConfiguration(file);
        return configuration;
    }

    @Override
    @SneakyThrows
    public void save() {
        // @SneakyThrows lets an IOException leave without a throws clause.
        configuration.save(file);
    }

    @Override
    @SneakyThrows
    protected FileConfiguration create(LeoneEvents leoneEvents) {
        // The data folder may not exist yet on a first run, and createNewFile needs it.
        file.getParentFile().mkdirs();
        file.createNewFile();
        configuration = YamlConfiguration.loadConfiguration(file);
        return configuration;
    }

    @Override
    public boolean exists() {
        return file.exists();
    }
}
