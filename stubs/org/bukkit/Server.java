// Stand-in server: holds all the state of the in-memory server.
package org.bukkit;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitTask;

public class Server {
    private final PrintStream out;
    private final StringBuilder captured = new StringBuilder();
    // Everyone who has joined; a player who quits stays here, offline, with what they had
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final Set<String> operators = new HashSet<String>();
    private final Map<String, World> worlds = new LinkedHashMap<String, World>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
    private final List<Task> tasks = new ArrayList<Task>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final Logger logger = Logger.getAnonymousLogger();
    private long tick;

    public Server(PrintStream out) {
        this.out = out;
        worlds.put("world", new World("world"));
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            private final SimpleFormatter format = new SimpleFormatter();

            @Override
            public void publish(LogRecord record) {
                print("[console] " + format.formatMessage(record));
                if (record.getThrown() != null) {
                    printStackTrace(record.getThrown());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    /** Prints one line, colour codes stripped, to the output and the capture buffer. */
    public void print(String line) {
        write(ChatColor.stripColor(line) + "\n");
    }

    public void printStackTrace(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        write(w.toString());
    }

    private void write(String text) {
        captured.append(text);
        out.print(text);
        out.flush();
    }

    /** Returns what was printed since the last call and forgets it. */
    public String takeCaptured() {
        String s = captured.toString();
        captured.setLength(0);
        return s;
    }

    public void printContents(Inventory inventory) {
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack item = inventory.getItem(i);
            if (item == null) {
                continue;
            }
            StringBuilder b = new StringBuilder("  ").append(i).append(' ').append(item.getType());
            if (item.getAmount() > 1) {
                b.append(" x").append(item.getAmount());
            }
            ItemMeta meta = item.getItemMeta();
            if (meta.hasDisplayName()) {
                b.append(" \"").append(meta.getDisplayName()).append('"');
            }
            if (meta.hasLore()) {
                for (String lore : meta.getLore()) {
                    b.append(" | ").append(lore);
                }
            }
            print(b.toString());
        }
    }

    public Collection<Player> getOnlinePlayers() {
        List<Player> online = new ArrayList<Player>();
        for (Player player : players.values()) {
            if (player.isOnline()) {
                online.add(player);
            }
        }
        return online;
    }

    public Player getPlayerExact(String name) {
        // The lookup is case-sensitive, whereas Bukkit's `getPlayerExact` ignores case.
        Player player = getKnownPlayer(name);
        return player != null && player.isOnline() ? player : null;
    }

    /** The player who has joined under this name, online or not. */
    public Player getKnownPlayer(String name) {
        return players.get(name);
    }

    public void addPlayer(Player player) {
        players.put(player.getName(), player);
        player.setOnline(true);
    }

    public Set<String> getOperators() {
        return operators;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public Logger getLogger() {
        return logger;
    }

    public void registerCommand(PluginCommand command) {
        commands.put(command.getName().toLowerCase(), command);
        for (String alias : command.getAliases()) {
            commands.put(alias.toLowerCase(), command);
        }
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String line = commandLine.trim();
        String[] words = line.split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + line);
            return false;
        }
        if (command.getExecutor() == null) {
            return false;
        }
        try {
            // The executor's boolean result is ignored: true is returned and no usage message is
            // sent when `onCommand` returns false, as Bukkit would send one.
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
            return true;
        } catch (Throwable t) {
            printStackTrace(t);
            return false;
        }
    }

    public BukkitTask schedule(Runnable runnable, long delay, long period) {
        Task task = new Task(runnable, tick + Math.max(delay, 1), Math.max(period, 1));
        tasks.add(task);
        return task;
    }

    /** Advances one tick and runs every due task. */
    public void tick() {
        tick++;
        for (Task task : new ArrayList<Task>(tasks)) {
            if (task.cancelled || task.next > tick) {
                continue;
            }
            task.next = tick + task.period;
            try {
                task.runnable.run();
            } catch (Throwable t) {
                printStackTrace(t);
            }
        }
        for (int i = tasks.size() - 1; i >= 0; i--) {
            if (tasks.get(i).cancelled) {
                tasks.remove(i);
            }
        }
    }

    private static final class Task implements BukkitTask {
        final Runnable runnable;
        final long period;
        long next;
        boolean cancelled;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
