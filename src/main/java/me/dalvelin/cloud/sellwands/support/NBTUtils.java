/*
 * Reads and writes string values in an item's persistent data container, under keys namespaced to
 * the CloudSellWands plug-in.
 */
package me.dalvelin.cloud.sellwands.support;

import me.dalvelin.cloud.sellwands.CloudSellWands;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class NBTUtils {

	public static ItemStack set(ItemStack item, String value, String key) {
		ItemMeta itemMeta = item.getItemMeta();
		// NamespacedKey throws for a key with characters outside lowercase letters, digits and . _
		// - /, so callers must pass such keys.
		itemMeta.getPersistentDataContainer().set(new NamespacedKey(CloudSellWands.getSellWands(), key), PersistentDataType.STRING, value);
		// getItemMeta hands back a copy, so the change only reaches the item once it is written
		// back here.
		item.setItemMeta(itemMeta);
		return item;
	}

	public static String getString(ItemStack item, String key) {
		if (!item.hasItemMeta()) {
			return null;
		}
		return item.getItemMeta().getPersistentDataContainer().get(new NamespacedKey(CloudSellWands.getSellWands(), key), PersistentDataType.STRING);
	}

}
