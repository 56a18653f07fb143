// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener Listener, Plugin Plugin);

	void callEvent(Event Event);

	void enablePlugin(Plugin Plugin);

	void disablePlugin(Plugin Plugin);
}
