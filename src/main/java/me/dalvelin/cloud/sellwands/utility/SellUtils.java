/*
 * Sells the sellable contents of a clicked chest or trapped chest for a player using a sell wand.
 * Item worth comes from the ShopGUIPlus hook. The total is scaled by the wand multiplier, adjusted
 * by the SuperBoosters hook, and deposited through the plugin's economy. Items leave the chest
 * only after the deposit succeeds. Result messages are sent through the shared Utils singleton.
 */
package me.dalvelin.cloud.sellwands.utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dalvelin.cloud.sellwands.CloudSellWands;
import me.dalvelin.cloud.sellwands.data.other.SellWand;
import me.dalvelin.cloud.sellwands.files.enums.WandFileType;
import me.dalvelin.cloud.sellwands.hooks.ShopGUIPlusHook;
import me.dalvelin.cloud.sellwands.hooks.SuperBoostersHook;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SellUtils {
    /**
     * Created on the first getSellUtils call and reused for every later call.
     */
    private static SellUtils sellUtils = null;

    public void sellChest(Player player, Block block, SellWand wand) {
        HashMap<String, String> placeholders = new HashMap<>();
        double totalMoney = 0;
        double itemsSold = 0;
        List<ItemStack> items = new ArrayList<>();

        // Blocks of any type other than a chest or trapped chest fall through without a message or
        // a sale.
        if(block.getType() == null) return;
        if(block.getType().equals(Material.CHEST)||block.getType().equals(Material.TRAPPED_CHEST)) {
            Chest chest = (Chest) block.getState();
            // Iterating an inventory yields null for empty slots, which is why each item is
            // null-checked before the shop lookup.
            for(ItemStack item : chest.getInventory()) {
                if(item != null && ShopGUIPlusHook.getShop().canSellItem(item)) {
                    // Worth is taken per single item and multiplied by the stack size, e.g. two
                    // stacks of 64 worth 1.5 each add 192 to totalMoney and 128 to itemsSold.
                    totalMoney += ShopGUIPlusHook.getShop().getWorth(player, item) * item.getAmount();
                    itemsSold += item.getAmount();

                    items.add(item);
                }
            }

            // The Chest-Empty message covers chests holding only unsellable items too, since only
            // sellable stacks are collected.
            if(items == null || items.isEmpty()) {
                Utils.getUtils().sendMessage(WandFileType.SETTINGS, player, "Messages.Chest-Empty", null);
            } else {
                // The wand multiplier is applied before boosters, so with multiplier 2 the 192
                // above reaches the booster hook as 384.
                totalMoney *= wand.getMultiplier();
                totalMoney = SuperBoostersHook.getBoostersHook().calculateMoney(player, totalMoney);

                EconomyResponse econResponse = CloudSellWands.getSellWands().getEconomy().depositPlayer(player, totalMoney);

                // Removing the stacks only after a successful deposit means a failed transaction
                // leaves the chest untouched, and only a log line records it.
                if(econResponse.transactionSuccess()) {
                    if(!(items == null || items.isEmpty())) {
                        for(ItemStack item : items) {
                            chest.getInventory().remove(item);
                        }
                    }

                    placeholders.put("%money%", Utils.getUtils().getFormat(totalMoney));
                    placeholders.put("%items%", Utils.getUtils().getFormat(itemsSold));
                    Utils.getUtils().sendMessage(WandFileType.SETTINGS, player, "Messages.Chest-Sold", placeholders);
                } else {
                    CloudSellWands.getSellWands().getLogger().info("A transaction failed. (Player: " + player.getName() + " |  Money: $" + totalMoney + " | Items: " + itemsSold + ")");
                }
            }
        }
    }

    public static SellUtils getSellUtils() {
        if(sellUtils == null) sellUtils = new SellUtils();

        return sellUtils;
    }
}
