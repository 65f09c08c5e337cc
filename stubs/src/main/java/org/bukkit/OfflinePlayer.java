// Stand-in for the Bukkit API: a player known to the server, as Vault takes one.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
	UUID getUniqueId();
}
