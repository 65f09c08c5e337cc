/*
 * Registry of sell wands keyed by lower-cased name, filled from the top-level keys of the
 * "Sell-Wands" section in the wands file. Both construction and reload() create a CustomSellWand
 * for each key and call register() on it. register() puts the wand back into this registry through
 * getStorage(). Lookups ignore case, so "Gold" and "gold" find the same wand.
 */
package me.dalvelin.cloud.sellwands.data;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.dalvelin.cloud.sellwands.data.other.SellWand;
import me.dalvelin.cloud.sellwands.files.FileUtils;
import me.dalvelin.cloud.sellwands.files.enums.WandFileType;

public class WandStorage {
	private Map<String, SellWand> sellWands = new HashMap<>();
	
	private static WandStorage storage;

	public WandStorage() {
		// This must come before the loop. Each register() calls getStorage(), which would
		// otherwise build another WandStorage and recurse without end.
		storage = this;

		for (String wand : FileUtils.getInstance().getFileByType(WandFileType.WANDS).getConfigurationSection("Sell-Wands").getKeys(false)) {
			CustomSellWand sellWand = new CustomSellWand(wand);
			
			sellWand.register();
		}
	}

	public void reload() {
		// Clearing first drops wands that have been deleted from the file, since only current keys
		// are registered again.
		sellWands.clear();

		for (String wand : FileUtils.getInstance().getFileByType(WandFileType.WANDS).getConfigurationSection("Sell-Wands").getKeys(false)) {
			CustomSellWand sellWand = new CustomSellWand(wand);
			
			sellWand.register();
		}
	}

	public void addWand(SellWand wand) {
		// Names that differ only in case share one key, so a later wand replaces an earlier one.
		sellWands.put(wand.getName().toLowerCase(), wand);
	}

	public void removeWand(SellWand wand) {
		if (hasWand(wand.getName())) {
			sellWands.remove(wand.getName().toLowerCase());
		}
	}

	public void removeWand(String name) {
		if (hasWand(name)) {
			sellWands.remove(name.toLowerCase());
		}
	}

	public SellWand findWandByName(String name) {
		if (hasWand(name)) {
			return sellWands.get(name.toLowerCase());
		}

		return null;
	}

	public boolean hasWand(String name) {
		try {
			// A null name throws in toLowerCase, and the catch turns that into false.
			if (!sellWands.containsKey(name.toLowerCase())) {
				return false;
			}

			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public Iterator<SellWand> getWands() {
		// The iterator runs over the live HashMap, so adding or removing wands while iterating
		// makes it throw ConcurrentModificationException.
		return sellWands.values().iterator();
	}

	public static WandStorage getStorage() {
		// Creating the storage lazily here also loads every wand from the file.
		if (storage == null) {
			storage = new WandStorage();
		}

		return storage;
	}
}
