// Stand-in for the Bukkit API: a player online.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public interface Player extends Entity, CommandSender, OfflinePlayer {
	boolean isOnline();

	Inventory getInventory();

	ItemStack getItemInHand();

	void playSound(Location location, Sound sound, float volume, float pitch);
}
