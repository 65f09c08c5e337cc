// Stand-in for the Bukkit plug-in loader: reads plugin.yml from the class path, creates its main class and enables or disables it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

public final class JavaPluginLoader {

	public static JavaPlugin loadPlugin(Server server, File pluginsFolder) throws ReflectiveOperationException {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(
				JavaPluginLoader.class.getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		JavaPlugin plugin = Class.forName(description.getString("main")).asSubclass(JavaPlugin.class).newInstance();
		plugin.server = server;
		plugin.name = description.getString("name");
		plugin.dataFolder = new File(pluginsFolder, plugin.name);
		// Bukkit's plug-in logger puts the plug-in's name before each message; this anonymous
		// logger adds nothing and passes records up to the server's logger.
		plugin.logger = Logger.getAnonymousLogger();
		plugin.logger.setParent(server.getLogger());
		for (String command : description.getConfigurationSection("commands").getKeys(false)) {
			plugin.commands.put(command.toLowerCase(), new PluginCommand());
		}
		return plugin;
	}

	public static void enablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(true);
	}

	public static void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
	}
}
