// Stand-in for the Bukkit API: a command that a plug-in's plugin.yml names, run by its executor and completed by its tab completer.
package org.bukkit.command;

import java.util.List;

public final class PluginCommand extends Command {
	private CommandExecutor executor;
	private TabCompleter completer;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		return executor.onCommand(sender, this, commandLabel, args);
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		// A missing completer throws here; Bukkit falls back to player names.
		return completer.onTabComplete(sender, this, alias, args);
	}
}
