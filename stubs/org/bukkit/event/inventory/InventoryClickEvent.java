// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Cannot be cancelled, unlike Bukkit's click event.
 */
public record InventoryClickEvent(Player getWhoClicked, ItemStack getCursor, ItemStack getCurrentItem) {}
