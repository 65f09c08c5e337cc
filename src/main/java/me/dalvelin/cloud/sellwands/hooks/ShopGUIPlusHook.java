/*
 * Prices items through the ShopGUIPlus API for selling. One shared instance is created lazily by
 * getShop().
 */
package me.dalvelin.cloud.sellwands.hooks;

import net.brcdev.shopgui.ShopGuiPlusApi;
import net.brcdev.shopgui.shop.ShopItem;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ShopGUIPlusHook {
    private static ShopGUIPlusHook shop;

    public boolean canSellItem(ItemStack item) {
        // Items with a custom display name or lore count as unsellable. So does any item that
        // ShopGUIPlus prices at zero or below.
        if (item.hasItemMeta() && (item.getItemMeta().hasDisplayName() || item.getItemMeta().hasLore())) return false;
        if (ShopGuiPlusApi.getItemStackPriceSell(item) <= 0) return false;
        return true;
    }

    public ShopItem getItem(ItemStack item) {
        return ShopGuiPlusApi.getItemStackShopItem(item);
    }

    public double getWorth(Player player, ItemStack item) {
        try {
            // The price is asked for a one-item clone, so a stack of 64 returns the price of one
            // item. Any exception, including a null item, yields 0.
            ItemStack wItem = item.clone();
            wItem.setAmount(1);
            if (!canSellItem(item)) return 0;
            return ShopGuiPlusApi.getItemStackPriceSell(wItem);
        } catch (Exception e) {
            return 0;
        }
    }

    public static ShopGUIPlusHook getShop() {
        if (shop == null) shop = new ShopGUIPlusHook();

        return shop;
    }
}
