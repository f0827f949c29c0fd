// Bukkit API stand-in.
package org.bukkit;

public enum Material { AIR, BEDROCK, DIAMOND_PICKAXE, NETHER_STAR, STONE }
