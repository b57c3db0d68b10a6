/*
 * Keeps one table from lower-cased dotted names to a method and the object it is called on;
 * registerCommands fills the table and onCommand reads it. Registration also makes this class the
 * executor of each name's first part, so every plugin.yml label that has a registered method comes
 * here. onCommand then finds the deepest registered sub-command, checks its permission and in-game
 * rule, and invokes the method by reflection.
 */
package me.dormerex.leoneevents.commands.base;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.utils.ColorUtils;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

/**
 * Routes the plugin's commands to the @Command methods registered under their dotted names.
 */
public class CommandManager implements CommandExecutor {

    private final LeoneEvents plugin;
    /**
     * A later registration under the same key replaces the earlier one.
     */
    private final Map<String, Map.Entry<Method, Object>> commands = new HashMap<>();

    public CommandManager(LeoneEvents plugin) {
        this.plugin = plugin;
    }

    public void registerCommands(Object object, String[] aliases) {
        registerCommands(object, aliases, null);
    }

    /**
     * Registers each @Command method of the object under its name, or under the given name when
     * there is one, and under its aliases and the given ones.
     */
    public void registerCommands(Object object, String[] aliases, String name) {
        for (Method method : object.getClass().getMethods()) {
            Command command = method.getAnnotation(Command.class);
            if (command == null) continue;

            // The list is copied because Arrays.asList gives a fixed-size list, and add would
            // reject new names.
            List<String> names = new ArrayList<>(Arrays.asList(command.aliases()));
            names.add(name != null ? name : command.name());
            if (aliases != null) names.addAll(Arrays.asList(aliases));

            for (String commandName : names) {
                commands.put(commandName.toLowerCase(), new AbstractMap.SimpleEntry<>(method, object));
                // The first part is the label the server knows from plugin.yml.
                PluginCommand pluginCommand = plugin.getCommand(commandName.split("\\.")[0]);
                // getCommand returns null for a label missing from plugin.yml; that label is
                // skipped.
                if (pluginCommand != null) pluginCommand.setExecutor(this);
            }
        }
    }

    /**
     * Runs the longest registered match, "label.word.word", with the remaining words.
     */
    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        // Starts with all the words and drops one from the end on each pass, down to the bare name
        // when i is 0. For "/leoneevents arena create hill" it first tries
        // "leoneevents.arena.create.hill", then "leoneevents.arena.create", which matches and is
        // passed ["hill"]. The key is built from command.getName() rather than label, so an alias
        // label finds the same keys.
        for (int i = args.length; i >= 0; i--) {
            StringBuilder key = new StringBuilder(command.getName().toLowerCase());
            for (int j = 0; j < i; j++) key.append('.').append(args[j].toLowerCase());

            Map.Entry<Method, Object> entry = commands.get(key.toString());
            if (entry == null) continue;

            Command annotation = entry.getKey().getAnnotation(Command.class);
            if (!annotation.permission().isEmpty() && !sender.hasPermission(annotation.permission())) {
                sender.sendMessage(ColorUtils.color("&cYou don't have permission to use this command."));
                return true;
            }
            if (annotation.inGameOnly() && !(sender instanceof Player)) {
                sender.sendMessage(ColorUtils.color("&cThis command can only be used in game."));
                return true;
            }
            try {
                // InvocationTargetException is a ReflectiveOperationException, so an exception
                // thrown inside the command method is also wrapped below.
                entry.getKey().invoke(entry.getValue(), new CommandArgs(sender, Arrays.copyOfRange(args, i, args.length)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not run /" + label, e);
            }
            return true;
        }
        // When nothing matches, nothing is printed; returning true keeps the server from sending
        // the plugin.yml usage.
        return true;
    }
}
