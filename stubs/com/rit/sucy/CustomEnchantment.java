// EnchantmentAPI plugin stand-in.
package com.rit.sucy;

import java.util.HashMap;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class CustomEnchantment {
    final String name;
    protected String description;
    public CustomEnchantment(String name, Material[] items, int weight) { this.name = name; }
    public void setMaxLevel(int level) {}
    public void setInterval(int ticks) {}
    public void applyMiscEffect(Player player, int level, PlayerInteractEvent event) {}
    /**
     * Records the level in a map; EnchantmentAPI writes lore instead.
     */
    public void addToItem(ItemStack item, int level) { EnchantmentAPI.items.computeIfAbsent(item, i -> new HashMap<>()).put(this, level); }
    public String toString() { return name; }
}
