// Stand-in for Vault's API: the economy that an economy plug-in registers.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
	EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
