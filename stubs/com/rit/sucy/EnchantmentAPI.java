// EnchantmentAPI plugin stand-in.
package com.rit.sucy;

import java.util.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class EnchantmentAPI extends JavaPlugin implements Listener {
    static final Map<String, CustomEnchantment> enchantments = new HashMap<>();
    static final Map<ItemStack, Map<CustomEnchantment, Integer>> items = new WeakHashMap<>();

    public static void registerCustomEnchantment(CustomEnchantment e) { enchantments.put(e.name, e); }
    public static CustomEnchantment getEnchantment(String name) { return enchantments.get(name); }
    /**
     * Reads only what addToItem recorded for this exact object, not the item's lore as
     * EnchantmentAPI does.
     */
    public static Map<CustomEnchantment, Integer> getEnchantments(ItemStack item) { return items.getOrDefault(item, Map.of()); }
    public void onEnable() { getServer().getPluginManager().registerEvents(this, this); }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        getEnchantments(event.getItem()).forEach((e, level) -> e.applyMiscEffect(event.getPlayer(), level, event));
    }
}
