/*
 * Drives the sellwand command from the console, or as a player through the "as" prefix, and checks
 * inventories and captured output. Each test begins on a new server with alex, who has no extra
 * permission, and sam, who joined with wands.admin. run clears the captured output before each
 * call, so a result holds only that call's lines.
 */
package me.dalvelin.cloud.sellwands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import me.dalvelin.cloud.sellwands.api.SellWandAPI;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SellWandCommandTest extends StandInServerTest {

	@BeforeEach
	void startServer() throws Exception {
		start("Vault", "ShopGUIPlus");
		run("join alex", "join sam wands.admin");
	}

	@Test
	void givesAWand() {
		String console = run("sellwand give alex advanced 3");
		ItemStack wand = player("alex").getItemInHand();
		ItemMeta meta = wand.getItemMeta();
		assertEquals(Material.BLAZE_ROD, wand.getType());
		assertEquals(3, wand.getAmount());
		// Names and lore keep the section-sign colour codes, so expected strings must include them
		// exactly.
		assertEquals("\u00A76Advanced Sell Wand", meta.getDisplayName());
		assertEquals("\u00A77Multiplier: \u00A762x", meta.getLore().get(1));
		assertEquals("advanced", SellWandAPI.getAPI().getSellWandByItem(wand).getName());
		assertTrue(console.contains("You gave alex 3x advanced sell wand."));
		// A line prefixed with a bracketed name is what that player was sent, so one capture holds
		// both the giver's message and the receiver's.
		assertTrue(console.contains("[alex] You received 3x advanced sell wand from CONSOLE."));
	}

	@Test
	void refusesWhatItCannotGive() {
		assertTrue(run("sellwand give nobody basic").contains("That player is not online."));
		assertTrue(run("sellwand give alex nothing").contains("That sell wand does not exist."));
		assertTrue(run("sellwand give alex basic many").contains("The amount must be a number."));
		// Alex's hand is still empty after all three refusals, so none of them handed out a wand
		// before failing.
		assertNull(player("alex").getItemInHand());
	}

	@Test
	void helpsOnlyThoseWithThePermission() {
		assertTrue(run("as sam sellwand").contains("[sam] /sellwand give <player> <wand> [amount] - give a player a sell wand"));
		assertTrue(run("as alex sellwand give alex basic").contains("[alex] You do not have permission to do that."));
		assertNull(player("alex").getItemInHand());
	}

	@Test
	void givesEveryoneAWand() {
		// The first giveall comes from sam and the second from the console, 100 basic wands each.
		// Every online player should therefore hold 100 + 100 = 200 in total, however the stacks
		// split.
		assertTrue(run("as sam sellwand giveall basic 100").contains("[sam] You gave everyone 100x basic sell wand."));
		run("sellwand giveall basic 100 now");
		for (String name : Arrays.asList("alex", "sam")) {
			assertEquals("basic", SellWandAPI.getAPI().getSellWandByItem(player(name).getItemInHand()).getName());
			int amount = 0;
			for (ItemStack wand : player(name).getInventory()) {
				amount += wand == null ? 0 : wand.getAmount();
			}
			assertEquals(200, amount);
		}
	}

	@Test
	void reloadsTheWands() throws Exception {
		// addWand only appends to wands.yml on disk, and the plug-in keeps what it loaded until a
		// reload, hence the refusal just after.
		addWand("golden", "{Settings: {Enabled: true, Multiplier: 3.0}, Display-Item: {Material: GOLD_INGOT, Name: Golden}}");
		assertTrue(run("sellwand give alex golden").contains("That sell wand does not exist."));
		assertTrue(run("sellwand reload").matches("(?s).*The configuration was reloaded in \\d+ms\\..*"));
		run("sellwand give alex golden");
		assertEquals(Material.GOLD_INGOT, player("alex").getItemInHand().getType());
	}

	@Test
	void completesTheArguments() {
		assertEquals("alex, sam\n", run("tab sellwand give "));
		for (String line : Arrays.asList("tab sellwand give alex ", "tab sellwand giveall ")) {
			assertTrue(Arrays.asList(run(line).trim().split(", ")).containsAll(Arrays.asList("basic", "advanced")));
		}
		assertEquals("1, 2, 4, 8, 16, 32, 64\n", run("tab sellwand giveall basic "));
	}
}
