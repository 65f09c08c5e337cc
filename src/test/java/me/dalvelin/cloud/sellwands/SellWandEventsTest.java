/*
 * Exercises right-clicking a chest with a sell wand through the click command. It checks what is
 * sold and paid, which stacks stay, the message for each refusal and the island check. It also
 * covers wand placement, the public lookups and the sugar cane counter. Each test starts its own
 * server with only the companion plug-ins it needs, adding SuperBoosters or SuperiorSkyblock2
 * where used.
 */
package me.dalvelin.cloud.sellwands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.dalvelin.cloud.sellwands.api.SellWandAPI;
import me.dalvelin.cloud.sellwands.utility.Utils;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Chest;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import standin.StandInWorld;

class SellWandEventsTest extends StandInServerTest {

	@Test
	void sellsAChest() throws Exception {
		start("Vault", "ShopGUIPlus", "SuperBoosters");
		run("join alex", "join sam", "price DIAMOND 10", "price GOLD_INGOT 4.5", "chest 0 64 5 DIAMOND:5 GOLD_INGOT:2 COBBLESTONE:10",
				"sellwand give alex basic", "sellwand give sam advanced", "booster sam", "chest 0 64 6 DIAMOND:3");
		// This diamond with a display name stays behind in the chest after the sale below, so
		// named items go unsold even when their material has a price.
		ItemStack heirloom = new ItemStack(Material.DIAMOND);
		ItemMeta meta = heirloom.getItemMeta();
		meta.setDisplayName("Heirloom");
		heirloom.setItemMeta(meta);
		((Chest) player("alex").getLocation().getWorld().getBlockAt(0, 64, 5).getState()).getInventory().addItem(heirloom);

		// Five diamonds at 10 and two gold ingots at 4.5 make 7 items and 50 + 9 = 59. The
		// cobblestone has no price and the named diamond is skipped.
		assertTrue(run("click alex 0 64 5").contains("[alex] You sold 7 items for $59."));
		assertTrue(run("show alex").contains("Balance: 59.0"));
		String chest = run("show 0 64 5");
		// Sold stacks are taken out where they lie, so the unsold ones keep slots 2 and 3.
		assertTrue(chest.contains("Slot 2: COBBLESTONE x10\nSlot 3: DIAMOND x1 \"Heirloom\""));
		assertFalse(chest.contains("Slot 0") || chest.contains("Slot 1"));
		// Three diamonds at 10 make 30, and 120 is four times that: the advanced wand's 2x
		// multiplier, doubled again by the booster sam was given.
		assertTrue(run("click sam 0 64 6").contains("[sam] You sold 3 items for $120."));
	}

	@Test
	void answersWhatItCannotSell() throws Exception {
		start("Vault", "ShopGUIPlus");
		addWand("broken", "{Settings: {Enabled: false, Multiplier: 1.0}, Display-Item: {Material: STICK, Name: Broken}}");
		addWand("cursed", "{Settings: {Enabled: true, Multiplier: -1.0}, Display-Item: {Material: STICK, Name: Cursed}}");
		run("sellwand reload", "join alex", "join sam", "join kim", "price DIAMOND 10", "chest 0 64 5 COBBLESTONE:4", "chest 0 64 6 DIAMOND:2",
				"sellwand give alex basic", "sellwand give sam broken", "sellwand give kim cursed");
		assertTrue(run("click alex").contains("[alex] Right-click a chest with your sell wand."));
		assertTrue(run("click alex 0 64 7").contains("[alex] Right-click a chest with your sell wand."));
		// Cobblestone has no price, so this chest gets its own message rather than a sale of
		// nothing.
		assertTrue(run("click alex 0 64 5").contains("[alex] This chest holds nothing that can be sold."));
		assertTrue(run("click sam 0 64 6").contains("[sam] This sell wand is disabled."));
		// The multiplier of -1 turns 2 diamonds at 10 into -20, which the economy refuses. The
		// failure is logged and the diamonds stay, as the next check shows.
		assertTrue(run("click kim 0 64 6").contains("A transaction failed. (Player: kim |  Money: $-20.0 | Items: 2.0)"));
		assertTrue(run("show 0 64 6").contains("Slot 0: DIAMOND x2"));
	}

	@Test
	void sellsOnlyOnOnesOwnIsland() throws Exception {
		start("Vault", "ShopGUIPlus", "SuperiorSkyblock2");
		run("join alex", "join sam", "price DIAMOND 10", "chest 0 64 5 DIAMOND:1", "sellwand give alex basic", "sellwand give sam basic", "island alex");
		// The island made for alex covers this chest and lists only alex, so sam is refused there
		// while alex may sell.
		assertTrue(run("click sam 0 64 5").contains("[sam] You can only use your sell wand on your own island."));
		assertTrue(run("click alex 0 64 5").contains("[alex] You sold 1 items for $10."));
	}

	@Test
	void keepsWandsFromBeingPlaced() throws Exception {
		start("Vault", "ShopGUIPlus");
		run("join alex", "join sam", "sellwand give alex basic");
		player("sam").getInventory().addItem(new ItemStack(Material.STONE));
		assertTrue(run("place alex").contains("The place was cancelled"));
		assertTrue(run("place sam").contains("The block was placed"));
	}

	@Test
	void findsWandsForOtherPlugins() throws Exception {
		start("Vault", "ShopGUIPlus");
		run("join alex", "sellwand give alex basic");
		SellWandAPI api = SellWandAPI.getAPI();
		ItemStack wand = player("alex").getItemInHand();
		assertTrue(api.isSellWand(wand));
		assertEquals(api.getSellWandByName("basic"), api.getSellWandByItem(wand));
		assertFalse(api.isSellWand(new ItemStack(Material.STICK)));
		assertNull(api.getSellWandByItem(new ItemStack(Material.STICK)));
		assertNull(api.getSellWandByName("nothing"));
	}

	@Test
	void countsTheSugarCaneItTakes() {
		World world = new StandInWorld();
		for (int y = 64; y < 68; y++) {
			world.getBlockAt(0, y, 0).setType(Material.SUGAR_CANE);
		}
		assertEquals(2, Utils.getUtils().getSugarCaneAmount(world.getBlockAt(0, 66, 0)));
		assertEquals(1, Utils.getUtils().getSugarCaneAmount(world.getBlockAt(0, 64, 0)));
		assertEquals(Material.SUGAR_CANE, world.getBlockAt(0, 64, 0).getType());
		assertEquals(Material.AIR, world.getBlockAt(0, 65, 0).getType());
	}
}
