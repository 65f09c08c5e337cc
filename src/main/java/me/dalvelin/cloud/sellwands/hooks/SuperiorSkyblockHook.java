/*
 * Uses the SuperiorSkyblock API to check whether a player is standing on an island and is among
 * its members. SellWandEvents applies this check only when the flag passed at construction is
 * true. Each constructor call replaces the shared instance, and getSkyblockHook() creates a
 * disabled one if none exists.
 */
package me.dalvelin.cloud.sellwands.hooks;

import com.bgsoftware.superiorskyblock.api.SuperiorSkyblockAPI;
import com.bgsoftware.superiorskyblock.api.island.Island;

import org.bukkit.entity.Player;

public class SuperiorSkyblockHook {

	private boolean enabled;

	private static SuperiorSkyblockHook skyblockHook;

	public SuperiorSkyblockHook(boolean enabled) {
		skyblockHook = this;

		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isOnIsland(Player player) {
		if (SuperiorSkyblockAPI.getIslandAt(player.getLocation()) == null) {
			return false;
		}

		return true;
	}

	public boolean ownsIsland(Player player) {
		try {
			if (!isOnIsland(player)) {
				return false;
			}

			// The island is looked up again at the player's current location after isOnIsland()
			// confirms there is one.
			Island island = SuperiorSkyblockAPI.getIslandAt(player.getLocation());

			// A player missing from the member list returned for true is refused. Any API
			// exception also yields false.
			if (!island.getIslandMembers(true).contains(SuperiorSkyblockAPI.getPlayer(player))) {
				return false;
			}


			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static SuperiorSkyblockHook getSkyblockHook() {
		if (skyblockHook == null) {
			skyblockHook = new SuperiorSkyblockHook(false);
		}

		return skyblockHook;
	}
}
