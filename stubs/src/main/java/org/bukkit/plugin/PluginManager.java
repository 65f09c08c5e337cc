// Stand-in for the Bukkit API: the server's plug-ins and the events handed to their listeners.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	boolean isPluginEnabled(String name);

	void disablePlugin(Plugin plugin);

	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}
