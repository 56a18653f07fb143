// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public abstract class InventoryEvent extends Event {
	private final InventoryView View;

	protected InventoryEvent(InventoryView View) {
		this.View = View;
	}

	public InventoryView getView() {
		return View;
	}

	public Inventory getInventory() {
		return View.getTopInventory();
	}
}
