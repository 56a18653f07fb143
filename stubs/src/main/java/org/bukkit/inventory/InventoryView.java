// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

// An open window: the inventory shown and who looks at it
public class InventoryView {
	private final Inventory Top;
	private final HumanEntity Player;

	public InventoryView(Inventory Top, HumanEntity Player) {
		this.Top = Top;
		this.Player = Player;
	}

	public Inventory getTopInventory() {
		return Top;
	}

	public HumanEntity getPlayer() {
		return Player;
	}

	public String getTitle() {
		return Top.getTitle();
	}
}
