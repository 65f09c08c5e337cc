// Stand-in for the Bukkit API: a stack of items of one type, with its meta and enchantments.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;
	private Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * An item without meta gets a fresh StandInItemMeta for every material here, whereas Bukkit
	 * gives null for air.
	 */
	public ItemMeta getItemMeta() {
		return meta == null ? new StandInItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	/**
	 * Enchantments sit in their own map here, apart from the meta, whereas Bukkit stores them in
	 * the item's meta.
	 */
	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	@Override
	public ItemStack clone() {
		ItemStack item = new ItemStack(type, amount, durability);
		item.setItemMeta(meta);
		item.enchantments.putAll(enchantments);
		return item;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) {
			return false;
		}
		ItemStack item = (ItemStack) other;
		return type == item.type && amount == item.amount && durability == item.durability
				&& Objects.equals(meta, item.meta) && enchantments.equals(item.enchantments);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, meta, enchantments);
	}
}
