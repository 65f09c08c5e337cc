/*
 * With both Vault and ShopGUIPlus the plug-in enables, registers the basic and advanced wands and
 * writes settings.yml and wands.yml. With either one missing, it prints a console line naming the
 * absent one and disables itself.
 */
package me.dalvelin.cloud.sellwands;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class CloudSellWandsTest extends StandInServerTest {

	@Test
	void enablesWithItsFilesAndWands() throws Exception {
		// start returns everything printed while the server came up, and that output is where the
		// wand registration lines appear.
		String console = start("Vault", "ShopGUIPlus");
		assertTrue(Bukkit.getServer().getPluginManager().isPluginEnabled("CloudSellWands"));
		assertTrue(console.contains("We are registering a new Sell Wand (basic)"));
		assertTrue(console.contains("We are registering a new Sell Wand (advanced)"));
		assertTrue(dataFile("settings.yml").isFile());
		assertTrue(dataFile("wands.yml").isFile());
	}

	@Test
	void disablesWithoutAnEconomy() throws Exception {
		assertTrue(start("ShopGUIPlus").contains("Vault was not found. Disabling CloudSellWands."));
		assertFalse(Bukkit.getServer().getPluginManager().isPluginEnabled("CloudSellWands"));
	}

	@Test
	void disablesWithoutShopGUIPlus() throws Exception {
		assertTrue(start("Vault").contains("ShopGUIPlus was not found. Disabling CloudSellWands."));
		assertFalse(Bukkit.getServer().getPluginManager().isPluginEnabled("CloudSellWands"));
	}
}
