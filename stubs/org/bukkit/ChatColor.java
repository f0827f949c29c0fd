// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    DARK_PURPLE, GRAY, GREEN, WHITE;
    public String toString() { return "\u00a7" + "57af".charAt(ordinal()); }
    /**
     * Replaces every alt character; Bukkit replaces it only before a valid code.
     */
    public static String translateAlternateColorCodes(char alt, String text) { return text.replace(alt, '\u00a7'); }
}
