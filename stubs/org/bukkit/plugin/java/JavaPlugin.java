// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public class JavaPlugin {
    public void onLoad() {}
    public void onEnable() {}
    public Bukkit getServer() { return Bukkit.getServer(); }
    /**
     * Ignores command ownership, unlike Bukkit.
     */
    public Command getCommand(String name) { return getServer().commands.get(name); }
}
