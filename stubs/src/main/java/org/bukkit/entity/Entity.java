// Stand-in for the Bukkit API: something in a world.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
	Location getLocation();
}
