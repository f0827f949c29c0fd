// EnchantmentAPI plugin stand-in.
package com.rit.sucy;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class EnchantPlugin extends JavaPlugin {
    public void onLoad() { registerEnchantments(); }
    public abstract void registerEnchantments();
}
