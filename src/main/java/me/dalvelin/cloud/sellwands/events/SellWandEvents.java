/*
 * Handles players using a sell wand. Any action except a left click with a recognised wand in hand
 * cancels the event. The handler then either sells the clicked chest or trapped chest through
 * SellUtils, or sends a settings message. That message says the wand is disabled, the player is
 * not on their own island (checked only when the SuperiorSkyblock hook is enabled) or the block is
 * not a chest. Placing a wand item as a block is also cancelled.
 */
package me.dalvelin.cloud.sellwands.events;

import me.dalvelin.cloud.sellwands.api.SellWandAPI;
import me.dalvelin.cloud.sellwands.data.other.SellWand;
import me.dalvelin.cloud.sellwands.files.enums.WandFileType;
import me.dalvelin.cloud.sellwands.hooks.SuperiorSkyblockHook;
import com.cryptomorin.xseries.XMaterial;
import me.dalvelin.cloud.sellwands.utility.SellUtils;
import me.dalvelin.cloud.sellwands.utility.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class SellWandEvents implements Listener {


	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		// Any exception thrown inside ends the handler with no message to the player.
		try {
			// Only left clicks are ignored, so right clicks and PHYSICAL actions carry on.
			if (event.getAction().equals(Action.LEFT_CLICK_AIR) || event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				return;
			}

			Player player = event.getPlayer();
			ItemStack item = player.getItemInHand();

			if (item == null) {
				return;
			}

			// An empty hand can come back as an AIR item rather than null, so both cases are
			// checked.
			if (item.getType().toString().equalsIgnoreCase("AIR")) {
				return;
			}

			// Null means the held item is not a registered wand.
			SellWand sellWand = SellWandAPI.getAPI().getSellWandByItem(item);

			if (sellWand == null) {
				return;
			}

			// The event is cancelled before the checks, so even a disabled wand never opens or
			// uses the clicked block.
			event.setCancelled(true);
			
			if (sellWand.isEnabled()) {
				// With the hook enabled, the island check uses the player's own location, not the
				// chest's.
				if (SuperiorSkyblockHook.getSkyblockHook().isEnabled()) {
					if (SuperiorSkyblockHook.getSkyblockHook().ownsIsland(player)) {
						// XMaterial resolves the chest materials on the running server version. A
						// right click in air has no clicked block and gets the Not-A-Chest
						// message.
						if (event.getClickedBlock() != null && (event.getClickedBlock().getType().equals(XMaterial.CHEST.parseMaterial()) || event.getClickedBlock().getType().equals(XMaterial.TRAPPED_CHEST.parseMaterial()))) {
							SellUtils.getSellUtils().sellChest(player, event.getClickedBlock(), sellWand);
						}
						
						else {
							Utils.getUtils().sendMessage(WandFileType.SETTINGS, player, "Messages.Not-A-Chest", null);
						}
					}
					
					else {
						Utils.getUtils().sendMessage(WandFileType.SETTINGS, player, "Messages.Not-On-Island", null);
					}
				}
				
				else {
					if (event.getClickedBlock() != null && (event.getClickedBlock().getType().equals(XMaterial.CHEST.parseMaterial()) || event.getClickedBlock().getType().equals(XMaterial.TRAPPED_CHEST.parseMaterial()))) {
						SellUtils.getSellUtils().sellChest(player, event.getClickedBlock(), sellWand);
					}
					
					else {
						Utils.getUtils().sendMessage(WandFileType.SETTINGS, player, "Messages.Not-A-Chest", null);
					}
				}
			}
			
			else {
				Utils.getUtils().sendMessage(WandFileType.SETTINGS, player, "Messages.Wand-Disabled", null);
			}
			
		} catch (Exception e) {

		}
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent event) {
		// The same null and AIR checks as in onInteract apply. Cancelling stops a wand whose item
		// is a block from being placed.
		if (event.getItemInHand() == null) {
			return;
		}

		if (!event.getItemInHand().getType().toString().equalsIgnoreCase("AIR")) {
			SellWand sellWand = SellWandAPI.getAPI().getSellWandByItem(event.getItemInHand());

			if (sellWand == null) {
				return;
			}

			event.setCancelled(true);
		}
	}
}
