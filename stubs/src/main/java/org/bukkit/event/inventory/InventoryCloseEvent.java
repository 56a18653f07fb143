// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;

/**
 * Unlike Bukkit's, this event can be cancelled here, since every Event carries the flag.
 */
public class InventoryCloseEvent extends InventoryEvent {
	public InventoryCloseEvent(InventoryView View) {
		super(View);
	}

	public HumanEntity getPlayer() {
		return getView().getPlayer();
	}
}
