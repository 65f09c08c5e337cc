/*
 * Handles the sellwand command for senders holding the permission set at
 * Settings.Command-Permission, which defaults to wands.admin. The first argument picks the action
 * and the argument count picks the branch. reload works at any count, give needs a player and a
 * wand name with an optional amount, and giveall needs a wand name with an optional amount. Every
 * reply is a settings-file message key sent through Utils with one shared placeholder map. That
 * map is filled for the recipient, then cleared and refilled for the sender's confirmation. Every
 * path returns false.
 */
package me.dalvelin.cloud.sellwands.commands;

import java.util.HashMap;

import me.dalvelin.cloud.sellwands.CloudSellWands;
import me.dalvelin.cloud.sellwands.api.SellWandAPI;
import me.dalvelin.cloud.sellwands.data.other.SellWand;
import me.dalvelin.cloud.sellwands.files.FileUtils;
import me.dalvelin.cloud.sellwands.files.enums.WandFileType;
import me.dalvelin.cloud.sellwands.utility.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SellWandCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Shared by all branches and filled with %player%, %wand%, %amount% or %ms% just before
		// the message that uses them.
		HashMap<String, String> placeholders = new HashMap<String, String>();

		if (!sender.hasPermission(
				FileUtils.getInstance().getFileByType(WandFileType.SETTINGS).getString("Settings.Command-Permission", "wands.admin"))) {
			Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.No-Permission", null);
			return false;
		}

		// With no arguments, only the help message is shown.
		if (args.length == 0) {
			Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Help-Message", null);
			return false;
		} else if (args.length == 1) {
			if (args[0].equalsIgnoreCase("reload")) {
				// Reload time is measured around the plugin reload and passed as %ms%; a reload
				// taking 42 ms fills it with "42".
				Long start = System.currentTimeMillis();
				CloudSellWands.getSellWands().reload();
				Long ms = System.currentTimeMillis() - start;
				placeholders.put("%ms%", ms.toString());
				Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Configuration-Reloaded", placeholders);
				return false;
			} else if (args[0].equalsIgnoreCase("give")) {
				Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Invalid-Player", null);
				return false;
			} else if (args[0].equalsIgnoreCase("giveall")) {
				Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Invalid-Wand", placeholders);
				return false;
			}
			Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Help-Message", null);
			return false;
		} else if (args.length == 2) {
			if (args[0].equalsIgnoreCase("reload")) {
				Long start = System.currentTimeMillis();
				CloudSellWands.getSellWands().reload();
				Long ms = System.currentTimeMillis() - start;
				placeholders.put("%ms%", ms.toString());
				Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Configuration-Reloaded", placeholders);
				return false;
			} else if (args[0].equalsIgnoreCase("give")) {
				if (Bukkit.getPlayer(args[1]) == null) {
					Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Invalid-Player", null);
					return false;
				}
				Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Invalid-Wand", null);
				return false;
			} else if (args[0].equalsIgnoreCase("giveall")) {

				// Two arguments for giveall mean one wand for each online player, so %amount% is
				// fixed at "1".
				SellWand sellWand = SellWandAPI.getAPI().getSellWandByName(args[1]);

				if (sellWand != null) {
					placeholders.put("%player%", formatPlayerName(sender));
					placeholders.put("%wand%", sellWand.getName());
					placeholders.put("%amount%", "1");
					for (Player player : Bukkit.getOnlinePlayers()) {
						Utils.getUtils().sendMessage(WandFileType.SETTINGS, player, "Messages.Wand-Received", placeholders);
						player.getInventory().addItem(sellWand.getWand());
					}
				} else {
					Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Invalid-Wand", null);
					return false;
				}
				// The map is reset so the sender's confirmation names "everyone" instead of the
				// giver.
				placeholders.clear();
				placeholders.put("%player%", "everyone");
				placeholders.put("%wand%", sellWand.getName());
				placeholders.put("%amount%", "1");
				Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Wand-Given", placeholders);
				return false;
			}
			Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Help-Message", null);
			return false;
		} else if (args.length == 3) {
			if (args[0].equalsIgnoreCase("reload")) {
				Long start = System.currentTimeMillis();
				CloudSellWands.getSellWands().reload();
				Long ms = System.currentTimeMillis() - start;
				placeholders.put("%ms%", ms.toString());
				Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Configuration-Reloaded", placeholders);
				return false;
			} else if (args[0].equalsIgnoreCase("give")) {
				if (Bukkit.getPlayer(args[1]) == null) {
					Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Invalid-Player", null);
					return false;
				}
				// Bukkit.getPlayer matches online players by name prefix, so a partial name can
				// resolve to a full one; the later messages use target.getName().
				Player target = Bukkit.getPlayer(args[1]);
				SellWand sellWand = SellWandAPI.getAPI().getSellWandByName(args[2]);
				if (sellWand != null) {
					// The recipient is told the giver's name, and the sender is told the
					// recipient's name only after the map is cleared.
					placeholders.put("%player%", formatPlayerName(sender));
					placeholders.put("%wand%", sellWand.getName());
					placeholders.put("%amount%", "1");
					Utils.getUtils().sendMessage(WandFileType.SETTINGS, target, "Messages.Wand-Received", placeholders);
					target.getInventory().addItem(sellWand.getWand());
				} else {
					Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Invalid-Wand", null);
					return false;
				}
				placeholders.clear();
				placeholders.put("%player%", target.getName());
				placeholders.put("%wand%", sellWand.getName());
				placeholders.put("%amount%", "1");
				Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Wand-Given", placeholders);
				return false;
			} else if (args[0].equalsIgnoreCase("giveall")) {
				// Three arguments for giveall read args[2] as the amount; when it is not an
				// integer, no message is sent.
				if (Utils.getUtils().isInteger(args[2])) {
					SellWand sellWand = SellWandAPI.getAPI().getSellWandByName(args[1]);
					if (sellWand != null) {
						placeholders.put("%player%", formatPlayerName(sender));
						placeholders.put("%wand%", sellWand.getName());
						placeholders.put("%amount%", Utils.getUtils().getFormat(Integer.valueOf(args[2])));
						// The wand is cloned before setAmount so only the copy changes, and each
						// player then receives a further clone so no two inventories share one
						// ItemStack object.
						ItemStack wandItem = sellWand.getWand().clone();
						wandItem.setAmount(Integer.valueOf(args[2]));
						for (Player player : Bukkit.getOnlinePlayers()) {
							Utils.getUtils().sendMessage(WandFileType.SETTINGS, player, "Messages.Wand-Received", placeholders);
							player.getInventory().addItem(wandItem.clone());
						}
					} else {
						Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Invalid-Wand", null);
						return false;
					}
					placeholders.clear();
					placeholders.put("%player%", "everyone");
					placeholders.put("%wand%", sellWand.getName());
					placeholders.put("%amount%", Utils.getUtils().getFormat(Integer.valueOf(args[2])));
					Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Wand-Given", placeholders);
					return false;	
				}
			} else {
				// Reached only when the first argument is none of reload, give or giveall.
				Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Help-Message", null);
				return false;	
			}

		} else if (args.length > 3) {
			if (args[0].equalsIgnoreCase("reload")) {
				Long start = System.currentTimeMillis();
				CloudSellWands.getSellWands().reload();
				Long ms = System.currentTimeMillis() - start;
				placeholders.put("%ms%", ms.toString());
				Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Configuration-Reloaded", placeholders);
				return false;
			} else if (args[0].equalsIgnoreCase("give")) {
				if (Bukkit.getPlayer(args[1]) == null) {
					Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Invalid-Player", null);
					return false;
				}
				Player target = Bukkit.getPlayer(args[1]);
				SellWand sellWand = SellWandAPI.getAPI().getSellWandByName(args[2]);
				if (sellWand != null) {
					// Here the wand is resolved first, and a non-integer amount is then reported
					// as Messages.Invalid-Amount.
					if (Utils.getUtils().isInteger(args[3])) {
						placeholders.put("%player%", formatPlayerName(sender));
						placeholders.put("%wand%", sellWand.getName());
						placeholders.put("%amount%", Utils.getUtils().getFormat(Integer.valueOf(args[3])));
						ItemStack wandItem = sellWand.getWand().clone();
						wandItem.setAmount(Integer.valueOf(args[3]));
						Utils.getUtils().sendMessage(WandFileType.SETTINGS, target, "Messages.Wand-Received", placeholders);
						target.getInventory().addItem(wandItem);
					} else {
						Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Invalid-Amount", null);
						return false;
					}
				} else {
					Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Invalid-Wand", null);
					return false;
				}
				placeholders.clear();
				placeholders.put("%player%", target.getName());
				placeholders.put("%wand%", sellWand.getName());
				// %amount% is recomputed from args[3] because the map was cleared, so the sender
				// sees the same formatted count as the recipient.
				placeholders.put("%amount%", Utils.getUtils().getFormat(Integer.valueOf(args[3])));
				Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Wand-Given", placeholders);
				return false;
			} else if (args[0].equalsIgnoreCase("giveall")) {
				SellWand sellWand = SellWandAPI.getAPI().getSellWandByName(args[1]);
				if (sellWand != null) {
					if (Utils.getUtils().isInteger(args[2])) {
						placeholders.put("%player%", formatPlayerName(sender));
						placeholders.put("%wand%", sellWand.getName());
						placeholders.put("%amount%", Utils.getUtils().getFormat(Integer.valueOf(args[2])));
						ItemStack wandItem = sellWand.getWand().clone();
						wandItem.setAmount(Integer.valueOf(args[2]));
						for (Player player : Bukkit.getOnlinePlayers()) {
							Utils.getUtils().sendMessage(WandFileType.SETTINGS, player, "Messages.Wand-Received", placeholders);
							player.getInventory().addItem(wandItem.clone());
						}
					} else {
						Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Invalid-Amount", null);
						return false;
					}
				} else {
					Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Invalid-Wand", null);
					return false;
				}
				placeholders.clear();
				placeholders.put("%player%", "everyone");
				placeholders.put("%wand%", sellWand.getName());
				placeholders.put("%amount%", Utils.getUtils().getFormat(Integer.valueOf(args[2])));
				Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Wand-Given", placeholders);
				return false;	
			} else {
				Utils.getUtils().sendMessage(WandFileType.SETTINGS, sender, "Messages.Help-Message", null);
				return false;	
			}
		}
		// Reached only by a three-argument giveall with a non-integer amount, since every other
		// branch returns earlier.
		return false;
	}

	/**
	 * Players are named as they are; any other sender's name, such as the console's, goes through
	 * getStringFormat.
	 */
	public String formatPlayerName(CommandSender sender) {
		if (sender instanceof Player) {
			return sender.getName();
		}
		return Utils.getUtils().getStringFormat(sender.getName());
	}
}
