// Stand-in for a Minecraft server's inventories: a row of slots, empty ones null.
// As on a server, a stack of more than 64 fills several slots, and the stack handed in keeps what is still to place.
package standin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {
	private final ItemStack[] slots;

	public StandInInventory(int size) {
		slots = new ItemStack[size];
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftOver = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			// Unlike Bukkit, items only go to empty slots and never top up equal stacks.
			int slot = Arrays.asList(slots).indexOf(null);
			if (slot < 0) {
				leftOver.put(i, items[i]);
			} else if (items[i].getAmount() > 64) {
				slots[slot] = items[i].clone();
				slots[slot].setAmount(64);
				items[i].setAmount(items[i].getAmount() - 64);
				i--;
			} else {
				slots[slot] = items[i].clone();
			}
		}
		return leftOver;
	}

	@Override
	public void remove(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (item.equals(slots[i])) {
				slots[i] = null;
			}
		}
	}

	@Override
	public ItemStack getItem(int index) {
		return slots[index];
	}

	@Override
	public Iterator<ItemStack> iterator() {
		return Arrays.asList(slots).iterator();
	}
}
