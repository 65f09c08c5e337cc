/*
 * A sell wand defined by name, whose item, enabled flag and multiplier are read from the wands
 * file under "Sell-Wands.<name>" on each call, so they reflect whatever file is loaded at that
 * moment.
 */
package me.dalvelin.cloud.sellwands.data;

import me.dalvelin.cloud.sellwands.builders.ItemBuilder;
import me.dalvelin.cloud.sellwands.data.other.SellWand;
import me.dalvelin.cloud.sellwands.files.FileUtils;
import me.dalvelin.cloud.sellwands.files.enums.WandFileType;

import org.bukkit.inventory.ItemStack;

public class CustomSellWand extends SellWand {
	String name;

	public CustomSellWand(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ItemStack getWand() {
		// The item is built from the wand's Display-Item section, with placeholders and NBT tags
		// that ItemBuilder derives from this wand.
		return ItemBuilder.getInstance().createItem(FileUtils.getInstance().getFileByType(WandFileType.WANDS), "Sell-Wands." + getName() + ".Display-Item", ItemBuilder.getInstance().getWandPlaceholders(this), ItemBuilder.getInstance().getWandNBTTags(this));
	}

	@Override
	public boolean isEnabled() {
		// A missing key reads as false, so the wand counts as disabled.
		return FileUtils.getInstance().getFileByType(WandFileType.WANDS).getBoolean("Sell-Wands." + getName() + ".Settings.Enabled");
	}

	@Override
	public double getMultiplier() {
		// A missing key reads as 0.0.
		return FileUtils.getInstance().getFileByType(WandFileType.WANDS).getDouble("Sell-Wands." + getName() + ".Settings.Multiplier");
	}

}
