/*
 * Defines a custom enchantment for diamond pickaxes, with a maximum level of 1, that turns a
 * left-clicked bedrock block into air and drops one bedrock item in its place. Before breaking, it
 * fires a synthetic block break event so other listeners can veto the break.
 */
package com.lantatix.bedrockbreaker;

import com.rit.sucy.CustomEnchantment;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class BedrockBreakerEnchant extends CustomEnchantment {

    static final Material[] BEDROCKBREAKER_ITEMS = new Material[] {
            Material.DIAMOND_PICKAXE };

    public BedrockBreakerEnchant() {
        super("BedrockBreaker", BEDROCKBREAKER_ITEMS, 1);
        description = "Allows you to mine bedrock!";
        setMaxLevel(1);
        setInterval(8);
    }

    @Override
    public void applyMiscEffect(Player p, int level,
            PlayerInteractEvent e) {
        ItemStack drop = new ItemStack(Material.BEDROCK);
        drop.setAmount(1);
        if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
            if (e.getClickedBlock().getType() == Material.BEDROCK
                    && playerCanBreak(p, e.getClickedBlock())) {
                // The block is cleared before the drop spawns, and both steps use the same clicked
                // block location.
                e.getClickedBlock().setType(Material.AIR);
                p.getWorld().dropItemNaturally(
                        e.getClickedBlock().getLocation(), drop);
            }
        }
    }

    public boolean playerCanBreak(Player p, Block b) {
        // Listeners treat this as an ordinary break by p and may cancel it; a cancelled event
        // gives false, otherwise true.
        BlockBreakEvent ev = new BlockBreakEvent(b, p);
        Bukkit.getServer().getPluginManager().callEvent(ev);
        if (ev.isCancelled()) {
            return false;
        } else {
            return true;
        }
    }
}
