/*
 * Recognises wand items and looks up wands by name. An item counts as a wand only when it carries
 * a CloudSellWand NBT string that names a wand known to WandStorage. Each method catches any
 * exception and answers false or null instead of throwing.
 */
package me.dalvelin.cloud.sellwands.api;

import me.dalvelin.cloud.sellwands.data.WandStorage;
import me.dalvelin.cloud.sellwands.data.other.SellWand;
import me.dalvelin.cloud.sellwands.support.NBTUtils;

import org.bukkit.inventory.ItemStack;

public class SellWandAPI {

	private static SellWandAPI api;

	public boolean isSellWand(ItemStack item) {
		try {
			if (NBTUtils.getString(item, "CloudSellWand") == null
					|| WandStorage.getStorage().findWandByName(NBTUtils.getString(item, "CloudSellWand")) == null) {
				return false;
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public SellWand getSellWandByItem(ItemStack item) {
		try {
			// The tag is read again for each check, and a tag naming a wand that storage no longer
			// holds yields null.
			if (NBTUtils.getString(item, "CloudSellWand") == null
					|| WandStorage.getStorage().findWandByName(NBTUtils.getString(item, "CloudSellWand")) == null) {
				return null;
			}
			SellWand sellWand = getSellWandByName(NBTUtils.getString(item, "CloudSellWand"));
			if (sellWand != null) {
				return sellWand;
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	public SellWand getSellWandByName(String name) {
		try {
			return WandStorage.getStorage().findWandByName(name);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Creates the shared instance lazily on the first call.
	 */
	public static SellWandAPI getAPI() {
		if(api == null) {
			api = new SellWandAPI();
		}
		return api;
	}

}
