/*
 * Suggests completions for the wand admin command by argument position, and only to senders
 * holding the permission named by "Settings.Command-Permission" in the settings file, which
 * defaults to "wands.admin". The first argument offers the subcommands. Later arguments depend on
 * the subcommand: "give" takes a player, then a wand, then an amount, and "giveall" takes a wand,
 * then an amount. Returning null leaves completion to Bukkit's default, which lists online player
 * names. The suggestions are not narrowed by what the sender has typed so far.
 */
package me.dalvelin.cloud.sellwands.commands;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.dalvelin.cloud.sellwands.data.WandStorage;
import me.dalvelin.cloud.sellwands.data.other.SellWand;
import me.dalvelin.cloud.sellwands.files.FileUtils;
import me.dalvelin.cloud.sellwands.files.enums.WandFileType;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class SellWandTabCompleter implements TabCompleter {
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {

		// Senders without the configured permission get null instead of an empty list.
		if (!sender.hasPermission(FileUtils.getInstance().getFileByType(WandFileType.SETTINGS).getString("Settings.Command-Permission", "wands.admin")))
			return null;

		List<String> tabs = new ArrayList<>();

		if (args.length == 1) {
			tabs.add("reload");
			tabs.add("give");
			tabs.add("giveall");
			return tabs;
		}

		else if (args.length == 2) {
			if (args[0].equalsIgnoreCase("reload")) {
				return null;
			}

			else if (args[0].equalsIgnoreCase("give")) {
				// For "give" the second argument is the target, so the names of all online players
				// are offered.
				for (Player player : Bukkit.getOnlinePlayers()) {
					tabs.add(player.getName());
				}
				return tabs;
			}

			else if (args[0].equalsIgnoreCase("giveall")) {
				// "giveall" has no player argument, so the wand name comes second.
				Iterator<SellWand> wands = WandStorage.getStorage().getWands();

				while (wands.hasNext()) {
					tabs.add(wands.next().getName());
				}

				return tabs;
			}
		}

		else if (args.length == 3) {
			if (args[0].equalsIgnoreCase("reload")) {
				return null;
			}

			else if (args[0].equalsIgnoreCase("give")) {
				Iterator<SellWand> wands = WandStorage.getStorage().getWands();

				// Names come from getName(), so they keep their configured case rather than the
				// lower-cased storage key.
				while (wands.hasNext()) {
					tabs.add(wands.next().getName());
				}

				return tabs;
			}

			else if (args[0].equalsIgnoreCase("giveall")) {
				// Amount hints are powers of two from 1 to 64; any other number can still be
				// typed.
				tabs.add("1");
				tabs.add("2");
				tabs.add("4");
				tabs.add("8");
				tabs.add("16");
				tabs.add("32");
				tabs.add("64");

				return tabs;
			}
		} 

		else if (args.length == 4) {
			if (args[0].equalsIgnoreCase("reload")) {
				return null;
			}

			else if (args[0].equalsIgnoreCase("give")) {
				tabs.add("1");
				tabs.add("2");
				tabs.add("4");
				tabs.add("8");
				tabs.add("16");
				tabs.add("32");
				tabs.add("64");

				return tabs;
			}

			else if (args[0].equalsIgnoreCase("giveall")) {
				return null;
			}
		}

		// Argument counts above four and unknown subcommands fall through to here.
		return null;
	}
}
