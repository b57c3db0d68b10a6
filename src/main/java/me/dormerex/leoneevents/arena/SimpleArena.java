/*
 * Holds one arena's settings and its currently assigned event, and writes the settings to
 * arenas.yml under the arena identifier. Every explicit setter stores its value and then calls
 * saveData, so each change rewrites this arena's section and saves the whole file. Lombok's Data
 * adds getters, equals, hashCode, toString and a setter for assignedGame; that setter does not
 * save.
 */
package me.dormerex.leoneevents.arena;

import java.util.List;

import lombok.Data;
import lombok.SneakyThrows;
import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.event.SimpleEvent;
import me.dormerex.leoneevents.files.FileManager;
import me.dormerex.leoneevents.reward.SimpleReward;
import me.dormerex.leoneevents.utils.Utils;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

@Data
public class SimpleArena {

    private final String identifier;

    private SimpleLocation spawnLocation;
    private SimpleLocation gameLocation;

    private final Cuboid cuboid;

    private ArenaType arenaType;
    private List<ItemStack> content;

    private int minPlayers;
    private int maxPlayers;

    private int countdownTime;
    private int gameTime;

    private final List<SimpleReward> rewards;

    /**
     * Null means ArenaManager.getFreeArena treats the arena as free. This field is never written
     * to the file.
     */
    private SimpleEvent assignedGame;

    public SimpleArena(String identifier, SimpleLocation spawnLocation, Cuboid cuboid, int minPlayers, int maxPlayers, ArenaType arenaType, SimpleLocation gameLocation, List<ItemStack> content, int countdownTime, int gameTime, List<SimpleReward> rewards) {
        this.identifier = identifier;
        this.arenaType = arenaType;
        this.spawnLocation = spawnLocation;
        this.cuboid = cuboid;
        this.minPlayers = minPlayers;
        this.maxPlayers = maxPlayers;
        this.gameLocation = gameLocation;
        this.content = content;
        this.countdownTime = countdownTime;
        this.gameTime = gameTime;
        this.rewards = rewards;
    }

    /**
     * SneakyThrows lets the exception from config.save reach callers unchecked, including every
     * setter below.
     */
    @SneakyThrows
    public void saveData() {
        LeoneEvents plugin = LeoneEvents.getInstance();
        FileManager fileManager = plugin.getFileManager();
        // The file is loaded fresh on each call, so other arenas' sections already on disk are
        // kept when it is saved again.
        FileConfiguration config = fileManager.getFile("arenas.yml").load(plugin);

        // An existing section is reused, so keys this method does not set stay as they were.
        ConfigurationSection section = config.getConfigurationSection(identifier) != null ? config.getConfigurationSection(identifier) : config.createSection(identifier);

        section.set("identifier", identifier);

        // createSection on the dotted path replaces any earlier spawn-location section, dropping
        // stale subkeys.
        this.spawnLocation.saveToSection(config.createSection(identifier + ".spawn-location"));

        // Stored as world,minX,minY,minZ,maxX,maxY,maxZ, the string that loadArena passes back to
        // Cuboid.fromString.
        section.set("cuboId", cuboid.getWorld().getName() + "," +
                cuboid.getMinX() + "," + cuboid.getMinY() + "," + cuboid.getMinZ() +
                "," + cuboid.getMaxX() + "," + cuboid.getMaxY() + "," + cuboid.getMaxZ());

        section.set("minPlayers", minPlayers);
        section.set("maxPlayers", maxPlayers);
        // A null type is stored as NOT_SET, matching getArenaType.
        section.set("arenaType", arenaType != null ? arenaType.name() : ArenaType.NOT_SET.name());

        this.gameLocation.saveToSection(config.createSection(identifier + ".game-location"));

        Utils.saveContentToSection(section.createSection("content"), content.toArray(new ItemStack[0]));

        section.set("countdownTime", countdownTime);
        section.set("gameTime", gameTime);

        // Clear previously stored rewards so removed ones are not kept
        section.set("rewards", null);

        // Rewards are stored under keys 0, 1, 2 and so on. After removing the first of three
        // rewards, the other two are saved as 0 and 1.
        int rewardsSaved = 0;

        for (SimpleReward reward : this.rewards) {
            reward.saveToSection(section.createSection("rewards." + rewardsSaved));
            rewardsSaved++;
        }

        config.save(fileManager.getFile("arenas.yml").getFile());
    }

    /**
     * Replaces the Lombok getter so callers never see null.
     */
    public ArenaType getArenaType() {
        return this.arenaType != null ? this.arenaType : ArenaType.NOT_SET;
    }
    
    public void setMinPlayers(int minPlayers) {
        this.minPlayers = minPlayers;
        this.saveData();
    }
    
    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
        this.saveData();
    }

    public void setSpawnLocation(SimpleLocation spawnLocation) {
        this.spawnLocation = spawnLocation;
        this.saveData();
    }

    public void setGameLocation(SimpleLocation gameLocation) {
        this.gameLocation = gameLocation;
        this.saveData();
    }

    public void setContent(List<ItemStack> content) {
        this.content = content;
        this.saveData();
    }

    public void setArenaType(ArenaType arenaType) {
        this.arenaType = arenaType;
        this.saveData();
    }

    /**
     * Mutates the list given to the constructor. createArena and getRewards both supply mutable
     * lists.
     */
    public void addReward(SimpleReward simpleReward) {
        this.rewards.add(simpleReward);
        this.saveData();
    }

    /**
     * Removes only the first element equal to the argument, then saves.
     */
    public void removeReward(SimpleReward simpleReward) {
        this.rewards.remove(simpleReward);
        this.saveData();
    }

    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
        this.saveData();
    }

    public void setGameTime(int gameTime) {
        this.gameTime = gameTime;
        this.saveData();
    }
}
