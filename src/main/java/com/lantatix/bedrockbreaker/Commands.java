/*
 * Handles the /bedrockbreaker command, which gives an online player a stack of named nether stars
 * whose first lore line names the BedrockBreaker enchantment. The listener in Main later
 * recognizes these stars by that lore line. Checks run in order: argument count, then an online
 * player, then a positive amount.
 */
package com.lantatix.bedrockbreaker;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Commands implements CommandExecutor {

    Main plugin;

    public Commands(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command,
            String alias, String[] args) {
        // Any other alias skips all of this and still returns true, with no effect.
        if (alias.equalsIgnoreCase("bedrockbreaker")) {
            String amount;
            Player player;
            if (args.length != 2) {
                sender.sendMessage(ChatColor.GREEN + "[BedrockBreaker] "
                        + ChatColor.WHITE
                        + "Usage: /bedrockbreaker playername amount");
                // Returning false also lets Bukkit send the command's registered usage text.
                return false;
            }
            player = plugin.getServer().getPlayer(args[0]);
            amount = args[1];
            if (player == null) {
                sender.sendMessage(ChatColor.GREEN + "[BedrockBreaker] "
                        + ChatColor.WHITE + "player must be online!");
                return false;
            }
            if (!isNumber(amount)) {
                sender.sendMessage(ChatColor.GREEN + "[BedrockBreaker] "
                        + ChatColor.WHITE + "enter a valid amount!");
                return false;
            }

            // Parsing cannot fail here because isNumber already accepted the same string; for
            // example "3" gives a stack of three stars.
            int count = Integer.parseInt(amount);
            ItemStack item = new ItemStack(Material.NETHER_STAR);
            item.setAmount(count);
            ItemMeta im = item.getItemMeta();
            im.setDisplayName(ChatColor.GREEN + "Enchantment Star");
            List<String> lores = new ArrayList<String>();
            // Main finds this line with contains("BedrockBreaker"), so the colour prefix does not
            // affect that check.
            lores.add(ChatColor.DARK_PURPLE + "BedrockBreaker I");
            lores.add(ChatColor.GRAY + "Allows you to instantly mine bedrock!");
            im.setLore(lores);
            item.setItemMeta(im);

            player.getInventory().addItem(item);
            sender.sendMessage(ChatColor.GREEN + "Gave " + count
                    + " enchantment star(s) to " + player.getName());
        }
        return true;
    }

    public String translateTextToColoredText(String text) {
        // Turns '&' colour codes into Bukkit's section-sign codes, so "&aHi" becomes green "Hi".
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public boolean isNumber(String value) {
        try {
            // Only positive integers pass: "0" and "-2" return false, and both text and numbers
            // outside int range throw and return false.
            return Integer.parseInt(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
