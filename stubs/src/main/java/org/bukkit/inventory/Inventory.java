// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public interface Inventory {
	int getSize();

	String getTitle();

	ItemStack getItem(int Slot);

	void setItem(int Slot, ItemStack Item);
}
