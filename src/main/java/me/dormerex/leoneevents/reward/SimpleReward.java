/*
 * A console command tied to a finishing placement. It is stored in a config section under the keys
 * command and topPlacementNumber. saveToSection and fromSection use the same keys, so a reward
 * that is saved reads back the same.
 */
package me.dormerex.leoneevents.reward;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class SimpleReward {
    private int topPlacementNumber;
    private final String command;

    public void execute(Player player) {
        // The command runs as the console sender, so it does not depend on the player's own
        // permissions. Every %player% in it is first replaced by the player's name.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replaceAll("%player%", player.getName()));
    }

    public void saveToSection(ConfigurationSection s) {
        s.set("command", command);
        s.set("topPlacementNumber", topPlacementNumber);
    }

    public static SimpleReward fromSection(ConfigurationSection s) {
        return new SimpleReward(s.getInt("topPlacementNumber"), s.getString("command"));
    }

    public SimpleReward(int topPlacementNumber, String command) {
        this.topPlacementNumber = topPlacementNumber;
        this.command = command;
    }
}
