// Stand-in for the Bukkit API: an online player, kept in memory; what it receives is printed.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender, InventoryHolder {
    private final Server server;
    private final String name;
    private final UUID uuid;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Spigot spigot = new Spigot();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private int foodLevel = 20; // kept, not read: the stand-in has no hunger
    private int fireTicks; // kept, not read: the stand-in has no fire
    private boolean sneaking;
    private boolean online;
    private Inventory openInventory;

    public Player(Server server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location.clone();
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        server.print("[" + name + " title] " + (title == null ? "" : title) + " | " + (subtitle == null ? "" : subtitle));
    }

    public Spigot spigot() {
        return spigot;
    }

    public class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String text = BaseComponent.toPlainText(components);
            if (position == ChatMessageType.ACTION_BAR) {
                server.print("[" + name + " actionbar] " + text);
            } else {
                Player.this.sendMessage(text);
            }
        }
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Always slot 0, unlike Bukkit, which returns the item in the currently held hotbar slot.
     */
    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(0);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public Location getLocation() {
        return location.clone();
    }

    /** Moves the player without printing (console `move`). */
    public void setLocation(Location location) {
        this.location = location.clone();
    }

    public boolean teleport(Location to) {
        location = to.clone();
        server.print(String.format(Locale.ROOT, "[%s] -> %s %.1f %.1f %.1f", name,
                to.getWorld() == null ? "null" : to.getWorld().getName(), to.getX(), to.getY(), to.getZ()));
        return true;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
        server.print("[" + name + "] game mode " + mode);
    }

    public double getHealth() {
        return health;
    }

    /**
     * No range check here; Bukkit throws IllegalArgumentException for health below zero or above
     * the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void setFireTicks(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    @Override
    public boolean isOp() {
        return server.getOperators().contains(name);
    }

    public void setOp(boolean op) {
        if (op) {
            server.getOperators().add(name);
        } else {
            server.getOperators().remove(name);
        }
    }

    @Override
    public boolean hasPermission(String permission) {
        // Every permission follows operator status here; Bukkit also checks permission attachments
        // and each permission's default.
        return isOp();
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Returns the opened inventory or null; Bukkit returns an InventoryView, which is never null.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        server.print("[" + name + "] opened " + inventory.getTitle());
        server.printContents(inventory);
    }

    /**
     * No InventoryCloseEvent is fired here, unlike Bukkit.
     */
    public void closeInventory() {
        openInventory = null;
        server.print("[" + name + "] closed the inventory");
    }
}
