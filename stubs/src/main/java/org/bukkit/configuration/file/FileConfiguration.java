// Stand-in for the Bukkit API: a configuration read from a file, its values found by dotted paths.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration implements ConfigurationSection {
	protected Map<?, ?> values = new LinkedHashMap<>();

	public Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	/**
	 * Bukkit falls back to the configuration's defaults for a missing path; this stub has no
	 * defaults, so a missing path gives null here, false for booleans and 0 for doubles.
	 */
	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value == null ? def : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List) {
			for (Object value : (List<?>) get(path)) {
				list.add(String.valueOf(value));
			}
		}
		return list;
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		if (!(value instanceof Map)) {
			return null;
		}
		YamlConfiguration section = new YamlConfiguration();
		section.values = (Map<?, ?>) value;
		return section;
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Object key : values.keySet()) {
			keys.add(key.toString());
			ConfigurationSection section = getConfigurationSection(key.toString());
			if (deep && section != null) {
				for (String child : section.getKeys(true)) {
					keys.add(key + "." + child);
				}
			}
		}
		return keys;
	}
}
