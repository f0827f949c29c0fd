// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.Inventory;

public record Player(String getName, Bukkit getWorld, Location getLocation, Inventory getInventory) {
    /**
     * Does nothing; Bukkit resends the inventory to the client.
     */
    public void updateInventory() {}
}
