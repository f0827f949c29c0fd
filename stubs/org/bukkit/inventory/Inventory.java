// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
    public final ItemStack[] slots = new ItemStack[36];
    public ItemStack cursor;
    /**
     * Uses the first empty slot only, never merging into similar stacks as Bukkit does.
     */
    public void addItem(ItemStack item) { slots[Arrays.asList(slots).indexOf(null)] = item; }
    public void removeItem(ItemStack item) {
        for (int n = item.amount, i = 0; i < slots.length; i++)
            for (; n > 0 && item.isSimilar(slots[i]); n--)
                if (--slots[i].amount < 1) slots[i] = null;
    }

    public String toString() {
        String s = "";
        for (int i = 0; i < slots.length; i++)
            if (slots[i] != null) s += "\n  slot " + i + ": " + slots[i];
        return s + "\n  cursor: " + cursor;
    }
}
