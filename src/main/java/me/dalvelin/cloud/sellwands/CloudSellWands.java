/*
 * Starts the plugin. On enable it stores itself in a static field for global access and
 * initialises the files. It then requires a Vault economy provider and the ShopGUIPlus plugin, and
 * turns the two optional hooks on or off according to whether their plugins are enabled. Finally
 * it wires up the sellwand command, its tab completer, the wand storage and the event listener. If
 * a requirement fails, the plugin disables itself and returns early, so nothing after that point
 * is registered.
 */
package me.dalvelin.cloud.sellwands;

import me.dalvelin.cloud.sellwands.commands.SellWandCommand;
import me.dalvelin.cloud.sellwands.commands.SellWandTabCompleter;
import me.dalvelin.cloud.sellwands.data.WandStorage;
import me.dalvelin.cloud.sellwands.events.SellWandEvents;
import me.dalvelin.cloud.sellwands.files.FileUtils;
import me.dalvelin.cloud.sellwands.hooks.SuperBoostersHook;
import me.dalvelin.cloud.sellwands.hooks.SuperiorSkyblockHook;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class CloudSellWands extends JavaPlugin {

	Economy econ;

	private static CloudSellWands sellWands;

	@Override
	public void onEnable() {
		// Set before anything else so that code reached during the rest of startup can already get
		// the plugin through getSellWands.
		sellWands = this;
		new FileUtils().init();
		// Economy is checked before ShopGUIPlus, so a server missing both only reports Vault.
		if (!setupEconomy()) {
			getServer().getConsoleSender().sendMessage("§cVault was not found. Disabling §4CloudSellWands§c.");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		if (!getServer().getPluginManager().isPluginEnabled("ShopGUIPlus")) {
			getServer().getConsoleSender().sendMessage("§cShopGUIPlus was not found. Disabling §4CloudSellWands§c.");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		if (getServer().getPluginManager().isPluginEnabled("SuperiorSkyblock2")) {
			new SuperiorSkyblockHook(true);
			getServer().getConsoleSender().sendMessage("§aSuperiorSkyblock was found. Enabling §2SuperiorSkyblock Hook§a.");
		} else {
			getServer().getConsoleSender().sendMessage("§cSuperiorSkyblock was not found. Disabling §4SuperiorSkyblock Hook§c.");
			new SuperiorSkyblockHook(false);
		}
		if (getServer().getPluginManager().isPluginEnabled("SuperBoosters")) {
			new SuperBoostersHook(true);
			getServer().getConsoleSender().sendMessage( "§aSuperBoosters was found. Enabling §2SuperBoosters Hook§a.");
		} else {
			getServer().getConsoleSender().sendMessage("§cSuperBoosters was not found. Disabling §4SuperBoosters Hook§c.");
			new SuperBoostersHook(false);
		}
		getCommand("sellwand").setExecutor(new SellWandCommand());
		getCommand("sellwand").setTabCompleter(new SellWandTabCompleter());
		// The returned storage is discarded; the call runs after the files are initialised and
		// before the listener is registered.
		WandStorage.getStorage();
		getServer().getPluginManager().registerEvents(new SellWandEvents(), this);
	}

	@Override
	public void onDisable() {

	}

	/**
	 * Files are reloaded before the wand storage, which is the same order onEnable uses.
	 */
	public void reload() {
		FileUtils.getInstance().reload();
		WandStorage.getStorage().reload();
	}

	private boolean setupEconomy() {
		// Returns false when no Economy service is registered or its provider is null; econ is
		// only assigned when a registration exists, so getEconomy can return null.
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}

	public Economy getEconomy() {
		return this.econ;
	}

	public ConsoleCommandSender getConsole() {
		return this.getServer().getConsoleSender();
	}

	public static CloudSellWands getSellWands() {
		return sellWands;
	}

}
