// Stand-in for SuperiorSkyblock2's API: an island.
package com.bgsoftware.superiorskyblock.api.island;

import java.util.List;

import com.bgsoftware.superiorskyblock.api.wrappers.SuperiorPlayer;

import org.bukkit.Location;

public interface Island {
	List<SuperiorPlayer> getIslandMembers(boolean includeOwner);

	boolean isInside(Location location);
}
