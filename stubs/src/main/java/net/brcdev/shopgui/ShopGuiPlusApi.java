// Stand-in for ShopGUIPlus's API: the shops' items by material, which the stand-in server fills.
package net.brcdev.shopgui;

import java.util.EnumMap;
import java.util.Map;

import net.brcdev.shopgui.shop.ShopItem;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ShopGuiPlusApi {
	public static final Map<Material, ShopItem> SHOP_ITEMS = new EnumMap<>(Material.class);

	public static ShopItem getItemStackShopItem(ItemStack item) {
		return SHOP_ITEMS.get(item.getType());
	}

	public static double getItemStackPriceSell(ItemStack item) {
		ShopItem shopItem = getItemStackShopItem(item);
		return shopItem == null ? -1 : shopItem.getSellPrice() * item.getAmount();
	}
}
