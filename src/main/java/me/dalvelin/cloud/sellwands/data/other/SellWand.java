/*
 * Base type for a sell wand. Subclasses supply its name, item, enabled flag and price multiplier.
 * register() adds the wand to the shared WandStorage and writes its name, enabled state and
 * multiplier to the server console between blank lines.
 */
package me.dalvelin.cloud.sellwands.data.other;

import me.dalvelin.cloud.sellwands.CloudSellWands;
import me.dalvelin.cloud.sellwands.data.WandStorage;
import me.dalvelin.cloud.sellwands.utility.Utils;

import org.bukkit.inventory.ItemStack;

public abstract class SellWand {

	public abstract String getName();

	public abstract ItemStack getWand();

	public abstract boolean isEnabled();
	
	public abstract double getMultiplier();

    /**
     * The wand is stored before the detail lines are logged. Those lines call isEnabled() and
     * getMultiplier(), which read the wands file for a CustomSellWand. Calling this during
     * WandStorage construction depends on the storage's static field already being set.
     */
    public void register() {
    	CloudSellWands.getSellWands().getConsole().sendMessage(Utils.getUtils().getColor(" ")); 
        CloudSellWands.getSellWands().getConsole().sendMessage(Utils.getUtils().getColor("&aWe are registering a new &2Sell Wand &8(&7" + getName() + "&8)"));
        WandStorage.getStorage().addWand(this);
        
        CloudSellWands.getSellWands().getConsole().sendMessage(Utils.getUtils().getColor("&r &r &r &r&8[&2»&8] &a[Name] &f" + getName()));
        CloudSellWands.getSellWands().getConsole().sendMessage(Utils.getUtils().getColor("&r &r &r &r&8[&2»&8] &a[Enabled] &f" + (isEnabled() ? "Yes" : "No")));
        CloudSellWands.getSellWands().getConsole().sendMessage(Utils.getUtils().getColor("&r &r &r &r&8[&2»&8] &a[Multiplier] &f" + getMultiplier()));
        CloudSellWands.getSellWands().getConsole().sendMessage(Utils.getUtils().getColor(" ")); 

    }

}
