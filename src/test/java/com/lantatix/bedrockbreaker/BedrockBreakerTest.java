/*
 * Runs the plugin inside the stub server: each test starts a fresh server, feeds it
 * comma-separated console lines, then checks the captured output and p1's slots and cursor.
 * Several tests build on ENCHANT, which leaves an enchanted pickaxe on the cursor.
 */
package com.lantatix.bedrockbreaker;

import static org.junit.Assert.*;

import com.rit.sucy.EnchantmentAPI;
import java.io.*;
import org.bukkit.Bukkit;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.Inventory;
import org.junit.*;

public class BedrockBreakerTest {
    /**
     * The first click lifts the stars from slot 1; the second drops them on the slot-0 pickaxe, so
     * the pickaxe ends on the cursor and the leftover star in slot 0.
     */
    static final String ENCHANT = "join p1,give p1 DIAMOND_PICKAXE,bedrockbreaker p1 2,click p1 1,click p1 0,";
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Inventory inv;

    @Before
    public void start() throws Exception {
        // JUnit makes a new instance for each test, so the buffer starts empty each time.
        System.setOut(new PrintStream(out, true));
        Bukkit.start();
    }

    String run(String lines) {
        for (String line : lines.split(","))
            Bukkit.getServer().run(line);
        inv = Bukkit.getServer().getPlayer("p1").getInventory();
        // Returns all output since the test began, not only the output of these lines.
        return out.toString();
    }

    @Test
    public void givesStars() {
        assertTrue(run("join p1,bedrockbreaker p1 3").endsWith("Gave 3 enchantment star(s) to p1\n"));
        assertTrue(inv.slots[0].toString().startsWith("3 NETHER_STAR \u00a7aEnchantment Star ["));
    }

    @Test
    public void mistakesGiveNothing() {
        String text = run("join p1,bedrockbreaker p1,bedrockbreaker p2 1,bedrockbreaker p1 x,bedrockbreaker p1 0");
        // The usage line is printed only when onCommand returns false.
        for (String message : "amount,player must be online!,enter a valid amount!".split(","))
            assertTrue(text.contains(message + "\n/bedrockbreaker playername amount\n"));
        assertNull(inv.slots[0]);
    }

    @Test
    public void starEnchantsPickaxe() {
        assertTrue(run(ENCHANT).contains("sound ANVIL_USE"));
        assertEquals("{BedrockBreaker=1}", EnchantmentAPI.getEnchantments(inv.cursor).toString());
        assertEquals(1, inv.slots[0].getAmount());
    }

    @Test
    public void clicksThatUseNoStar() throws Exception {
        run("join p1,give p1 DIAMOND_PICKAXE,bedrockbreaker p1 1,give p1 STONE,bedrockbreaker p1 1,click p1 1,click p1 2,click p1 0,click p1 1,click p1 2,click p1 1");
        // Gives tasks queued on the stub's timer time to run.
        Thread.sleep(1000);
        assertTrue(inv.slots[1] == null && inv.slots[3] != null);
        // Counts over the whole test's output, so the earlier clicks must play no sound.
        assertEquals(1, run("bedrockbreaker p1 2,click p1 1,click p1 1").split("sound").length - 1);
    }

    @Test
    public void minesBedrock() {
        // The null ends the previous click's inventory dump, so the drop must be the hit's first
        // output.
        assertTrue(run(ENCHANT + "click p1 2,hit p1 2 BEDROCK").contains("null\ndrop 1 BEDROCK\nblock AIR"));
    }

    @Test
    public void hitsThatChangeNothing() {
        run(ENCHANT + "click p1 2,give p1 DIAMOND_PICKAXE,hit p1 2 STONE,hit p1 1 BEDROCK");
        Bukkit.getServer().getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void protect(BlockBreakEvent event) { event.setCancelled(true); }
        }, null);
        // Output is cumulative, so none of the earlier hits may drop anything or clear a block.
        String text = run("hit p1 2 BEDROCK");
        assertFalse(text.contains("drop") || text.contains("block AIR"));
    }
}
