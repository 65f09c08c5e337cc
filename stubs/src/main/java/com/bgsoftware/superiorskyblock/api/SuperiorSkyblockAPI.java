// Stand-in for SuperiorSkyblock2's API: the islands, each a square around where its owner stood, and their players.
package com.bgsoftware.superiorskyblock.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.bgsoftware.superiorskyblock.api.island.Island;
import com.bgsoftware.superiorskyblock.api.wrappers.SuperiorPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SuperiorSkyblockAPI {
	private static final int ISLAND_RADIUS = 50;
	private static final Map<UUID, SuperiorPlayer> players = new HashMap<>();
	private static final List<Island> islands = new ArrayList<>();

	public static SuperiorPlayer getPlayer(Player player) {
		return players.computeIfAbsent(player.getUniqueId(), uuid -> new SuperiorPlayer() {
		});
	}

	public static Island getIslandAt(Location location) {
		for (Island island : islands) {
			if (island.isInside(location)) {
				return island;
			}
		}
		return null;
	}

	public static Island createIsland(Player owner) {
		SuperiorPlayer superiorOwner = getPlayer(owner);
		Location center = owner.getLocation().clone();
		Island island = new Island() {
			@Override
			public List<SuperiorPlayer> getIslandMembers(boolean includeOwner) {
				// Only the owner ever belongs here, while SuperiorSkyblock2 islands can also have
				// other members.
				return includeOwner ? Collections.singletonList(superiorOwner) : Collections.<SuperiorPlayer>emptyList();
			}

			@Override
			public boolean isInside(Location location) {
				// This is a fixed 50-block square around where the owner stood, not the real
				// plug-in's island bounds.
				return location.getWorld() == center.getWorld() && Math.abs(location.getX() - center.getX()) <= ISLAND_RADIUS
						&& Math.abs(location.getZ() - center.getZ()) <= ISLAND_RADIUS;
			}
		};
		islands.add(island);
		return island;
	}
}
