// Stand-in for the Bukkit API: base of Player.
package org.bukkit.entity;

import java.util.UUID;

public abstract class Entity {
    public abstract UUID getUniqueId();
}
