// Stand-in for the Bukkit server API.
package org.bukkit.event;

// The cancel flag of the events that can be cancelled lives here
public abstract class Event {
	private boolean Cancelled;

	public boolean isCancelled() {
		return Cancelled;
	}

	public void setCancelled(boolean Cancel) {
		Cancelled = Cancel;
	}
}
