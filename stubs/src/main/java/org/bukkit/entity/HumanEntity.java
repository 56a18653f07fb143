// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public interface HumanEntity extends CommandSender {
	ItemStack getItemInHand();

	InventoryView openInventory(Inventory Inventory);

	void closeInventory();
}
