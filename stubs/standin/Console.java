// Stand-in server: the console that loads the plug-in and runs scripted lines against the in-memory server.
package standin;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.leonemc.lithium.events.PlayerDamageByPlayerEvent;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
    private static final String VERBS = " quit op give move break rightclick sneakclick click damage hit inventory ";

    private final File pluginsFolder;
    private final Server server;
    private JavaPlugin plugin;
    private String pluginName;

    public Console(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.server = new Server(out);
        Bukkit.setServer(server);
    }

    public void enable() {
        Bukkit.setServer(server);
        Map<?, ?> yml;
        try (InputStream in = Console.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalStateException("plugin.yml is not on the class path");
            }
            yml = (Map<?, ?>) new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pluginName = String.valueOf(yml.get("name"));
        Object commands = yml.get("commands");
        if (commands instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) commands).entrySet()) {
                // Only aliases are read from each plugin.yml command entry, while Bukkit also
                // reads description, usage and permission.
                Object a = e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get("aliases") : null;
                List<String> aliases = new ArrayList<String>();
                for (Object alias : a instanceof List ? (List<?>) a : a == null ? Collections.emptyList() : Arrays.asList(a)) {
                    aliases.add(String.valueOf(alias));
                }
                server.registerCommand(new PluginCommand(String.valueOf(e.getKey()), aliases));
            }
        }
        try {
            plugin = (JavaPlugin) Class.forName(String.valueOf(yml.get("main"))).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + yml.get("main"), e);
        }
        plugin.init(pluginName, new File(pluginsFolder, pluginName));
        server.getLogger().info("Enabling " + pluginName + " v" + yml.get("version"));
        try {
            plugin.onEnable();
        } catch (Throwable t) {
            server.printStackTrace(t);
        }
    }

    public void disable() {
        Bukkit.setServer(server);
        if (plugin == null) {
            return;
        }
        server.getLogger().info("Disabling " + pluginName);
        try {
            plugin.onDisable();
        } catch (Throwable t) {
            server.printStackTrace(t);
        }
    }

    /** Runs each line (a line may hold several, separated by newlines) and returns what they printed. */
    public String run(String... lines) {
        Bukkit.setServer(server);
        server.takeCaptured();
        for (String text : lines) {
            for (String line : text.split("\r?\n")) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                try {
                    runLine(line);
                } catch (Throwable t) {
                    server.printStackTrace(t);
                }
            }
        }
        return server.takeCaptured();
    }

    private void runLine(String line) {
        String[] w = line.split("\\s+");
        World world = server.getWorld("world");
        if (w[0].equals("block") && (w.length == 4 || w.length == 5)) {
            Block block = world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
            if (w.length == 5) {
                block.setType(Material.valueOf(w[4].toUpperCase(Locale.ROOT)));
            } else {
                server.print("block " + w[1] + " " + w[2] + " " + w[3] + ": " + block.getType());
            }
            return;
        }
        if (w[0].equals("wait") && w.length == 2) {
            long ticks = Math.round(Double.parseDouble(w[1]) * 20);
            for (long i = 0; i < ticks; i++) {
                server.tick();
            }
            return;
        }
        if (w[0].equals("console") && w.length > 1) {
            server.dispatchCommand(server.getConsoleSender(), line.substring(7).trim());
            return;
        }
        String verb = w.length > 1 ? w[1] : "";
        if (!verb.startsWith("/") && !VERBS.contains(" " + verb + " ") && !verb.equals("join")) {
            server.print("unknown line: " + line);
            return;
        }
        Player p = server.getPlayerExact(w[0]);
        if (verb.equals("join")) {
            if (p != null) {
                server.print(w[0] + " is already online");
                return;
            }
            p = server.getKnownPlayer(w[0]);
            if (p == null) {
                p = new Player(server, w[0], new Location(world, 0, 64, 0));
            }
            server.addPlayer(p);
            // Only PlayerJoinEvent fires, and the login events a Bukkit server calls first are
            // never sent.
            call(new PlayerJoinEvent(p));
            return;
        }
        if (p == null) {
            server.print(w[0] + " is not online");
            return;
        }
        if (verb.startsWith("/")) {
            PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(p, line.substring(w[0].length()).trim());
            call(e);
            if (!e.isCancelled()) {
                server.dispatchCommand(p, e.getMessage().substring(1));
            }
        } else if (verb.equals("quit")) {
            call(new PlayerQuitEvent(p));
            p.setOnline(false);
        } else if (verb.equals("op")) {
            p.setOp(true);
        } else if (verb.equals("give")) {
            int amount = w.length == 4 ? Integer.parseInt(w[3]) : 1;
            p.getInventory().addItem(new ItemStack(Material.valueOf(w[2].toUpperCase(Locale.ROOT)), amount));
        } else if (verb.equals("move")) {
            Location l = p.getLocation();
            p.setLocation(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]),
                    Double.parseDouble(w[4]), l.getYaw(), l.getPitch()));
        } else if (verb.equals("rightclick")) {
            Block block = world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
            call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block));
        } else if (verb.equals("break")) {
            Block block = world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
            BlockBreakEvent e = new BlockBreakEvent(block, p);
            call(e);
            if (!e.isCancelled()) {
                // Unlike a Bukkit server, the block only turns to air and no items drop.
                block.setType(Material.AIR);
            }
        } else if (verb.equals("sneakclick")) {
            p.setSneaking(true);
            try {
                call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, null));
            } finally {
                p.setSneaking(false);
            }
        } else if (verb.equals("click")) {
            click(p, Integer.parseInt(w[2]));
        } else if (verb.equals("damage")) {
            damage(p, DamageCause.valueOf(w[2].toUpperCase(Locale.ROOT)), Double.parseDouble(w[3]));
        } else if (verb.equals("hit")) {
            Player victim = server.getPlayerExact(w[2]);
            if (victim == null) {
                server.print(w[2] + " is not online");
                return;
            }
            // A Bukkit server would fire EntityDamageByEntityEvent for a player hit, but this stub
            // fires the plugin's own event and then a plain EntityDamageEvent.
            PlayerDamageByPlayerEvent e = new PlayerDamageByPlayerEvent(victim, p);
            call(e);
            if (!e.isCancelled()) {
                damage(victim, DamageCause.ENTITY_ATTACK, Double.parseDouble(w[3]));
            }
        } else {
            server.print("[" + p.getName() + "] inventory");
            server.printContents(p.getInventory());
        }
    }

    private void call(Event event) {
        server.getPluginManager().callEvent(event);
    }

    private void click(Player p, int slot) {
        Inventory inventory = p.getOpenInventory();
        if (inventory == null) {
            server.print("[" + p.getName() + "] has no inventory open");
            return;
        }
        InventoryClickEvent e = new InventoryClickEvent(p, inventory, slot);
        call(e);
        ItemStack item = inventory.getItem(slot);
        if (e.isCancelled() || item == null) {
            return;
        }
        // A Bukkit server's click would put the item on the cursor, but here it goes straight into
        // the player's own inventory.
        inventory.setItem(slot, null);
        if (!p.getInventory().addItem(item).isEmpty()) {
            inventory.setItem(slot, item);
        }
    }

    private void damage(Player p, DamageCause cause, double amount) {
        EntityDamageEvent e = new EntityDamageEvent(p, cause, amount);
        call(e);
        if (e.isCancelled()) {
            return;
        }
        double health = Math.max(0, p.getHealth() - e.getDamage());
        p.setHealth(health);
        server.print(String.format(Locale.ROOT, "[%s] health %.1f", p.getName(), health));
        if (health > 0) {
            return;
        }
        List<ItemStack> drops = new ArrayList<ItemStack>(Arrays.asList(p.getInventory().getContents()));
        drops.addAll(Arrays.asList(p.getInventory().getArmorContents()));
        drops.removeAll(Collections.singleton(null));
        PlayerDeathEvent death = new PlayerDeathEvent(p, drops);
        call(death);
        server.print("[" + p.getName() + "] died");
        if (!death.getKeepInventory()) {
            StringBuilder b = new StringBuilder();
            for (ItemStack item : death.getDrops()) {
                b.append(b.length() == 0 ? "" : ", ").append(item.getType()).append(" x").append(item.getAmount());
            }
            server.print("[" + p.getName() + "] dropped " + (b.length() == 0 ? "nothing" : b));
            p.getInventory().clear();
        }
        // Instead of a death screen and a PlayerRespawnEvent, as on a Bukkit server, health is
        // restored at once and the player stays where they died.
        p.setHealth(20);
    }

    public static void main(String[] args) throws IOException {
        Console console = new Console(new File("plugins"), System.out);
        console.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            console.run(line);
        }
        console.disable();
    }
}
