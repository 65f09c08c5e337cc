// Stand-in for SuperiorSkyblock2's API: a player as the skyblock plug-in knows them.
package com.bgsoftware.superiorskyblock.api.wrappers;

public interface SuperiorPlayer {
}
