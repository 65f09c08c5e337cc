// Stand-in for the Bukkit API: the state of a chest, with its inventory.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public interface Chest extends BlockState {
	Inventory getInventory();
}
