// Stand-in for the Bukkit API: the slots of a chest or a player.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory extends Iterable<ItemStack> {
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	void remove(ItemStack item);

	ItemStack getItem(int index);
}
