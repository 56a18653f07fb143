// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

// A click on a raw slot of the view; -999 is outside the window
public class InventoryClickEvent extends InventoryEvent {
	private final int RawSlot;

	public InventoryClickEvent(InventoryView View, int RawSlot) {
		super(View);
		this.RawSlot = RawSlot;
	}

	public HumanEntity getWhoClicked() {
		return getView().getPlayer();
	}

	public InventoryType.SlotType getSlotType() {
		return RawSlot == -999 ? InventoryType.SlotType.OUTSIDE : InventoryType.SlotType.CONTAINER;
	}

	public ItemStack getCurrentItem() {
		// Bottom-inventory slots give null here, unlike Bukkit.
		return RawSlot >= 0 && RawSlot < getInventory().getSize() ? getInventory().getItem(RawSlot) : null;
	}

	public int getRawSlot() {
		return RawSlot;
	}
}
