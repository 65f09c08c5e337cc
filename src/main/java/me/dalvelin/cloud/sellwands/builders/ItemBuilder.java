/*
 * Builds an ItemStack from a configuration section. createItem reads path.Material, .Name, .Lore
 * and .Enchanted, plus .Skull-Owner for player heads, through the getter methods. It substitutes
 * placeholders, colours the text, and then writes NBT string tags onto the finished item. Broken
 * or missing values fall back to a barrier, an error name, no lore or no glow rather than
 * throwing. getWandNBTTags and getWandPlaceholders supply the maps for wand items, and the
 * CloudSellWand tag is what SellWandAPI reads back.
 */
package me.dalvelin.cloud.sellwands.builders;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.dalvelin.cloud.sellwands.data.other.SellWand;
import me.dalvelin.cloud.sellwands.support.NBTUtils;
import com.cryptomorin.xseries.XMaterial;
import me.dalvelin.cloud.sellwands.utility.Utils;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder {

	public static ItemBuilder instance;

	public ItemStack createItem(FileConfiguration config, String path, Map<String, String> placeholders,
			Map<String, String> nbtTags) {
		// Both the type and the data value come from the XMaterial parse, so legacy variants keep
		// their durability; an unknown or missing material gives a barrier.
		ItemStack item = new ItemStack( getMaterial(config, path).parseItem().getType(), 1, getMaterial(config, path).parseItem().getDurability());
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(Utils.getUtils().getColor(getDisplayName(config, path, placeholders)));
		if (getLore(config, path, placeholders) != null) {
			itemMeta.setLore(getLore(config, path, placeholders));
		}

		if (addGlow(config, path)) {
			item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
			itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}

		item.setItemMeta(itemMeta);
		// The skull texture is applied only when both type and data value match the player head,
		// so on legacy servers other skull kinds sharing that type are left alone.
		if (item.getType() == XMaterial.PLAYER_HEAD.parseItem().getType()
				&& item.getDurability() == XMaterial.PLAYER_HEAD.parseItem().getDurability()) {
			item = addSkull(config, path, item);
		}

		if (nbtTags != null && !nbtTags.isEmpty()) {
			// NBTUtils.set returns the item to keep, so each result is reassigned before the next
			// tag is written.
			for (String key : nbtTags.keySet()) {
				item = NBTUtils.set(item, nbtTags.get(key), key);
			}
			return item;
		}
		return item;
	}

	public XMaterial getMaterial(FileConfiguration config, String path) {
		try {
			path += ".Material";
			return XMaterial.matchXMaterial(config.getString(path)).get();
		} catch (Exception e) {
			return XMaterial.BARRIER;
		}
	}

	public String getDisplayName(FileConfiguration config, String path, Map<String, String> placeholders) {
		try {
			path += ".Name";
			String dName = config.getString(path, "Display Name Error (" + path + ")");
			if (placeholders != null && !placeholders.isEmpty()) {
				// Keys are replaced literally and in map order; for example, with "%multiplier%"
				// mapped to "2", the text "x%multiplier%" becomes "x2".
				for (String key : placeholders.keySet()) {
					dName = dName.replace(key, placeholders.get(key));
				}
				return dName;
			}
			return dName;
		} catch (Exception e) {
			return "Display Name Error Occured";
		}
	}

	public List<String> getLore(FileConfiguration config, String path, Map<String, String> placeholders) {
		try {
			path += ".Lore";
			List<String> lore = config.getStringList(path);
			List<String> newLore = new ArrayList<String>();
			if (lore != null && !lore.isEmpty()) {
				for (String arg : lore) {
					if (placeholders != null && !placeholders.isEmpty()) {
						for (String key : placeholders.keySet()) {
							arg = arg.replace(key, placeholders.get(key));
						}
						newLore.add(Utils.getUtils().getColor(arg));
					} else {
						newLore.add(Utils.getUtils().getColor(arg));
					}
				}
				return newLore;
			}
			// getStringList gives an empty list for an absent path, so missing and empty lore both
			// return null, and createItem then leaves the lore unset.
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	public ItemStack addSkull(FileConfiguration config, String path, ItemStack item) {
		SkullMeta itemMeta = (SkullMeta) item.getItemMeta();
		// The configured value becomes the profile's textures property, and the profile is
		// injected by reflection into the meta's private profile field; a reflection failure is
		// only printed.
		GameProfile profile = new GameProfile(UUID.randomUUID(), "");
		profile.getProperties().put("textures",
				new Property("textures", config.getString(path + ".Skull-Owner", "ExampleOwner")));
		Field profileField = null;
		try {
			profileField = itemMeta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(itemMeta, profile);
		} catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
		}

		// Values of at most 16 characters, the Minecraft username limit, are also set as the owner
		// name; longer values such as texture strings are not.
		if (config.getString(path + ".Skull-Owner", "ExampleOwner").length() <= 16) {
			itemMeta.setOwner(config.getString(path + ".Skull-Owner", "ExampleOwner"));
		}
		item.setItemMeta(itemMeta);
		return item;
	}

	public boolean addGlow(FileConfiguration config, String path) {
		try {
			path += ".Enchanted";
			return config.getBoolean(path, false);
		} catch (Exception e) {
			return false;
		}
	}

	public HashMap<String, String> getWandNBTTags(SellWand wand) {
		HashMap<String, String> nbtTags = new HashMap<String, String>();
		nbtTags.put("CloudSellWand", wand.getName());
		return nbtTags;
	}

	public HashMap<String, String> getWandPlaceholders(SellWand wand) {
		HashMap<String, String> placeholders = new HashMap<String, String>();
		placeholders.put("%multiplier%", Utils.getUtils().getFormat(wand.getMultiplier()));
		return placeholders;
	}

	/**
	 * Creates the shared instance lazily; the field is public, so it can also be assigned
	 * directly.
	 */
	public static ItemBuilder getInstance() {
		if (instance == null) {
			instance = new ItemBuilder();
		}
		return instance;
	}

}
