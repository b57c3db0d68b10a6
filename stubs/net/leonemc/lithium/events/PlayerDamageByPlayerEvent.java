// Stand-in for the server's own plug-in event: one player damages another.
package net.leonemc.lithium.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerDamageByPlayerEvent extends Event implements Cancellable {
    private final Player victim;
    private final Player damager;

    public PlayerDamageByPlayerEvent(Player victim, Player damager) {
        this.victim = victim;
        this.damager = damager;
    }

    public Player getPlayer() {
        return victim;
    }

    public Player getDamager() {
        return damager;
    }
}
