// Stand-in for the Bukkit API: values kept on an item under a plug-in's keys.
package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

public interface PersistentDataContainer {
	<T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value);

	<T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type);
}
