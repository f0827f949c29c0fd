// Stand-in for the Minecraft server and its Bukkit API.
package org.bukkit;

import com.rit.sucy.EnchantmentAPI;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    static Bukkit server;
    public final Map<String, Command> commands = new HashMap<>();
    final Map<String, Player> players = new HashMap<>();
    /**
     * Handlers run in registration order; the priority in EventHandler is never read, whereas
     * Bukkit orders calls by priority.
     */
    final Map<Method, Listener> handlers = new LinkedHashMap<>();
    final Timer timer = new Timer(true);

    public static void main(String[] args) throws Exception {
        start();
        for (Scanner in = new Scanner(System.in); in.hasNextLine();)
            try {
                server.run(in.nextLine());
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        server.timer.cancel();
    }

    public static void start() throws Exception {
        server = new Bukkit();
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands"))
                .forEach((name, declared) -> server.commands.put(name, new Command(declared.get("usage"))));
        for (JavaPlugin plugin : List.of(new EnchantmentAPI(), (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance())) {
            plugin.onLoad();
            plugin.onEnable();
        }
    }

    public synchronized void run(String line) {
        String[] w = line.split(" ");
        Command command = commands.get(w[0]);
        if (command != null) {
            if (!command.executor.onCommand(System.out::println, command, w[0], Arrays.copyOfRange(w, 1, w.length)))
                System.out.println(command.usage);
            return;
        }
        if (w[0].equals("join"))
            players.put(w[1], new Player(w[1], this, new Location(), new Inventory()));
        Player p = players.get(w[1]);
        Inventory inv = p.getInventory();
        if (w[0].equals("give"))
            inv.addItem(new ItemStack(Material.valueOf(w[2])));
        else if (w.length > 2) {
            int slot = Integer.parseInt(w[2]);
            ItemStack cursor = inv.cursor, item = inv.slots[slot];
            if (w[0].equals("click")) {
                callEvent(new InventoryClickEvent(p, cursor, item));
                inv.cursor = item;
                inv.slots[slot] = cursor;
            } else {
                Block block = new Block(Material.valueOf(w[3]));
                callEvent(new PlayerInteractEvent(p, Action.LEFT_CLICK_BLOCK, item, block));
                System.out.println("block " + block.getType());
            }
        }
        System.out.println(w[1] + ":" + inv);
    }

    public static Bukkit getServer() { return server; }
    public Player getPlayer(String name) { return players.get(name); }
    public Bukkit getPluginManager() { return this; }
    public Bukkit getScheduler() { return this; }
    /**
     * Only prints; nothing is spawned in a world.
     */
    public void dropItemNaturally(Location at, ItemStack item) { System.out.println("drop " + item); }
    public void playSound(Location at, Sound sound, float volume, float pitch) { System.out.println("sound " + sound); }

    /**
     * The plugin argument is ignored, so null is accepted, where Bukkit would fail.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method m : listener.getClass().getMethods())
            if (m.isAnnotationPresent(EventHandler.class)) {
                m.setAccessible(true);
                handlers.put(m, listener);
            }
    }

    public void callEvent(Object event) {
        handlers.forEach((m, listener) -> {
            try {
                if (m.getParameterTypes()[0].isInstance(event))
                    m.invoke(listener, event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Runs the task on a timer thread at 50 ms per tick, locked on the server, not on Bukkit's
     * main thread; no task id is returned.
     */
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
        timer.schedule(new TimerTask() {
            public void run() {
                synchronized (server) {
                    task.run();
                }
            }
        }, ticks * 50);
    }
}
