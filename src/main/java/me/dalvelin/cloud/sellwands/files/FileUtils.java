/*
 * Keeps one YAML configuration per WandFileType, read from the file named after the type plus
 * ".yml" in the plug-in's data folder, in a map that getFileByType reads. init stores the static
 * instance before loading, so getInstance gives null until init has run.
 */
package me.dalvelin.cloud.sellwands.files;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

import me.dalvelin.cloud.sellwands.CloudSellWands;
import me.dalvelin.cloud.sellwands.files.enums.WandFileType;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileUtils {

	private static FileUtils instance;

	private final Map<WandFileType, FileConfiguration> files = new EnumMap<>(WandFileType.class);

	public void init() {
		instance = this;
		reload();
	}

	public void reload() {
		for (WandFileType type : WandFileType.values()) {
			File file = new File(CloudSellWands.getSellWands().getDataFolder(), type.getName() + ".yml");
			if (!file.exists()) {
				// A missing file is first copied from the bundled resource of the same name;
				// saveResource throws if the jar holds no such resource.
				CloudSellWands.getSellWands().saveResource(file.getName(), false);
			}
			files.put(type, YamlConfiguration.loadConfiguration(file));
		}
	}

	public FileConfiguration getFileByType(WandFileType type) {
		return files.get(type);
	}

	public static FileUtils getInstance() {
		return instance;
	}

}
