/*
 * Plugin entry point that registers the BedrockBreaker enchantment with EnchantmentAPI, sets up
 * the give command and listens for inventory clicks. Dropping a lore-tagged nether star from the
 * cursor onto a diamond pickaxe that lacks the enchantment uses up one star, adds the enchantment
 * at level 1 and plays an anvil sound.
 */
package com.lantatix.bedrockbreaker;

import com.rit.sucy.EnchantPlugin;
import com.rit.sucy.EnchantmentAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class Main extends EnchantPlugin implements Listener {

    public void onEnable() {

        // The plugin is both the listener and its owner, so this call registers onInventoryClick.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        this.getCommand("bedrockbreaker").setExecutor(new Commands(this));

    }

    public void registerEnchantments() {
        EnchantmentAPI.registerCustomEnchantment(new BedrockBreakerEnchant());
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInventoryClick(final InventoryClickEvent e) {
        final ItemStack item = e.getCursor();
        final ItemStack clicked = e.getCurrentItem();
        final Player p = (Player) e.getWhoClicked();

        if (item != null && clicked != null) {
            if (item.getType() == Material.NETHER_STAR) {
                if (clicked.getType() == Material.DIAMOND_PICKAXE) {
                    if (item.getItemMeta().hasLore()) {
                        if (item.getItemMeta().getLore().get(0)
                                .contains("BedrockBreaker")) {
                            // An existing enchantment is found by searching the text form of the
                            // item's enchantments for the name, so a pickaxe that already has it
                            // is left unchanged and no star is used.
                            if (!EnchantmentAPI.getEnchantments(clicked)
                                    .toString().contains("BedrockBreaker")) {
                                // If the cursor holds three stars, it keeps two; only a single
                                // star takes the delayed-removal path.
                                if (item.getAmount() > 1)
                                    item.setAmount(item.getAmount() - 1);
                                else {
                                    // Removal of the last star is deferred by 5 server ticks, but
                                    // updateInventory is sent right away.
                                    this.getServer().getScheduler()
                                            .scheduleSyncDelayedTask(this, new Runnable() {
                                                public void run() {
                                                    p.getInventory().removeItem(
                                                            item);
                                                }
                                            }, 5L);

                                    p.updateInventory();
                                }
                                // The enchantment is added whichever star-consuming branch ran.
                                EnchantmentAPI.getEnchantment("BedrockBreaker")
                                        .addToItem(clicked, 1);
                                p.getWorld().playSound(p.getLocation(),
                                        Sound.ANVIL_USE, 10, 1);

                            }
                        }
                    }
                }
            }
        }
    }
}
