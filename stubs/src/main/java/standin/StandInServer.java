// Stand-in for a Minecraft server and its console: loads the plug-in that plugin.yml names, keeps its players, one world
// and the stand-in plug-ins that it is told are installed, and reads what a person types at its console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import com.bgsoftware.superiorskyblock.api.SuperiorSkyblockAPI;

import me.swanis.boosters.BoosterManager;
import me.swanis.boosters.BoostersAPI;

import net.brcdev.shopgui.ShopGuiPlusApi;
import net.brcdev.shopgui.shop.ShopItem;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public class StandInServer implements Server, PluginManager, ServicesManager {
	private final PrintStream out;
	private final Set<String> installed;
	private final Location spawn = new Location(new StandInWorld(), 0, 64, 0);
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<Class<?>, Object> services = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final MemoryEconomy economy = new MemoryEconomy();
	private final Logger logger = Logger.getAnonymousLogger();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println(stripColor(message));
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};
	private final JavaPlugin plugin;

	public StandInServer(File folder, PrintStream out, String... installed) throws ReflectiveOperationException {
		this.out = out;
		this.installed = new HashSet<>(Arrays.asList(installed));
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		if (this.installed.contains("Vault")) {
			services.put(Economy.class, economy);
		}
		Bukkit.setServer(this);
		out.println("Stand-in server with " + this.installed);
		plugin = JavaPluginLoader.loadPlugin(this, new File(folder, "plugins"));
		JavaPluginLoader.enablePlugin(plugin);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("target/server"), System.out,
				args.length == 0 ? new String[] { "Vault", "ShopGUIPlus" } : args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
		JavaPluginLoader.disablePlugin(server.plugin);
	}

	public void handle(String line) {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
		case "":
			break;
		case "join":
			players.put(words[1].toLowerCase(), new StandInPlayer(words[1], spawn, out, Arrays.copyOfRange(words, 2, words.length)));
			out.println(words[1] + " joined the game");
			break;
		case "as":
			dispatchCommand(player(words[1]), line.trim().split(" +", 3)[2]);
			break;
		case "tab":
			String[] arguments = line.replaceFirst("^\\s*tab\\s+/?", "").split(" +", -1);
			List<String> tabs = command(arguments[0]).tabComplete(console, arguments[0], Arrays.copyOfRange(arguments, 1, arguments.length));
			out.println(tabs == null ? "(nothing)" : String.join(", ", tabs));
			break;
		case "chest":
			Block block = block(words, 1);
			block.setType(Material.CHEST);
			for (int i = 4; i < words.length; i++) {
				String[] stack = words[i].split(":");
				inventory(block).addItem(new ItemStack(Material.valueOf(stack[0].toUpperCase()), stack.length > 1 ? Integer.parseInt(stack[1]) : 1, (short) 0));
			}
			break;
		case "click":
			Block clicked = words.length > 2 ? block(words, 2) : null;
			callEvent(new PlayerInteractEvent(player(words[1]), clicked == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, clicked));
			break;
		case "place":
			BlockPlaceEvent place = new BlockPlaceEvent(player(words[1]).getItemInHand());
			callEvent(place);
			out.println(place.isCancelled() ? "The place was cancelled" : "The block was placed");
			break;
		case "show":
			show(words.length > 2 ? inventory(block(words, 1)) : player(words[1]).getInventory());
			if (words.length == 2) {
				out.println("Balance: " + economy.getBalance(player(words[1])));
			}
			break;
		case "price":
			ShopGuiPlusApi.SHOP_ITEMS.put(Material.valueOf(words[1].toUpperCase()), new ShopItem(Double.parseDouble(words[2])));
			break;
		case "island":
			SuperiorSkyblockAPI.createIsland(player(words[1]));
			out.println("An island now stands around " + words[1]);
			break;
		case "booster":
			BoosterManager boosters = BoostersAPI.getBoosterManager();
			if (words[1].equals("global")) {
				boosters.startBooster(boosters.getBooster("money"));
			} else {
				boosters.startPersonalBooster(player(words[1]).getUniqueId(), boosters.getBooster("money"));
			}
			out.println("A money booster runs for " + (words[1].equals("global") ? "everyone" : words[1]));
			break;
		default:
			dispatchCommand(console, line.trim());
		}
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.replaceFirst("^/", "").split(" +");
		if (command(words[0]) == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private PluginCommand command(String label) {
		return plugin.isEnabled() ? plugin.getCommand(label) : null;
	}

	private Player player(String name) {
		if (getPlayer(name) == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return getPlayer(name);
	}

	private Block block(String[] words, int from) {
		return spawn.getWorld().getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	private Inventory inventory(Block block) {
		return ((Chest) block.getState()).getInventory();
	}

	private void show(Inventory inventory) {
		int slot = 0;
		for (ItemStack item : inventory) {
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				out.println("Slot " + slot + ": " + item.getType() + " x" + item.getAmount()
						+ (meta.hasDisplayName() ? " \"" + stripColor(meta.getDisplayName()) + "\"" : "")
						+ (meta.hasLore() ? " " + stripColor(meta.getLore().toString()) : ""));
			}
			slot++;
		}
	}

	static String stripColor(String message) {
		return message.replaceAll("\u00A7.", "");
	}

	@Override
	public String getVersion() {
		// A fixed string in this stub, where a real server reports its own build and Minecraft
		// version.
		return "git-StandIn (MC: 1.16.5)";
	}

	@Override
	public Player getPlayer(String name) {
		// Only an exact match, ignoring case, is found here, unlike Bukkit, which falls back to an
		// online player whose name starts with the given text.
		return players.get(name.toLowerCase());
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public boolean isPluginEnabled(String name) {
		// Any name handed to the constructor counts as enabled without a plug-in being loaded,
		// unlike Bukkit, which checks a loaded plug-in's state.
		return installed.contains(name) || plugin.getName().equals(name) && plugin.isEnabled();
	}

	@Override
	public void disablePlugin(Plugin plugin) {
		JavaPluginLoader.disablePlugin((JavaPlugin) plugin);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// The plug-in argument is ignored, and disablePlugin leaves these listeners in place,
		// unlike Bukkit, which unregisters a plug-in's handlers when it is disabled.
		listeners.add(listener);
	}

	@Override
	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Only public methods are found, and they run in listener and method order,
				// ignoring priority and ignoreCancelled; Bukkit sorts handlers by EventPriority
				// and skips ignoreCancelled ones once an event is cancelled.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (IllegalAccessException | InvocationTargetException e) {
						logger.severe("Could not pass event " + event.getClass().getSimpleName() + " to " + plugin.getName() + ": " + e.getCause());
					}
				}
			}
		}
	}

	@Override
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return services.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(services.get(service))) : null;
	}
}
