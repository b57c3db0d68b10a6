/*
 * Collects rewards, loaded from config sections or created directly, in one list, and returns
 * those whose placement number exactly matches a requested value.
 */
package me.dormerex.leoneevents.reward;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.configuration.ConfigurationSection;

public class RewardManager {
    private final List<SimpleReward> loadedRewards;

    public RewardManager() {
        loadedRewards = new ArrayList<>();
    }

    public void loadReward(ConfigurationSection s) {
        // Bukkit's getInt gives 0 when topPlacementNumber is missing, so such a reward is filed
        // under placement 0.
        loadedRewards.add(new SimpleReward(s.getInt("topPlacementNumber"), s.getString("command")));
    }

    public void createReward(String command, int topPlacement) {
        loadedRewards.add(new SimpleReward(topPlacement, command));
    }

    public List<SimpleReward> getRewards(int topNumber) {
        // Builds a new list on each call, which is empty when no reward has that placement.
        return loadedRewards.stream().filter(reward -> reward.getTopPlacementNumber() == topNumber).collect(Collectors.toList());
    }
}
