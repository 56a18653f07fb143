// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.StandInSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// A player with one hand and at most one open menu, who prints all they see and hear
public class StandInPlayer extends StandInSender implements Player {
	private ItemStack Hand = new ItemStack(Material.AIR);
	private InventoryView Open;

	public StandInPlayer(boolean Op) {
		super(Op);
	}

	public void setItemInHand(ItemStack Item) {
		Hand = Item;
	}

	@Override
	public ItemStack getItemInHand() {
		return Hand;
	}

	public InventoryView getOpenInventory() {
		return Open;
	}

	@Override
	public Location getLocation() {
		return new Location();
	}

	@Override
	public void playSound(Location Location, Sound Sound, float Volume, float Pitch) {
		receive("[sound " + Sound + "]");
	}

	@Override
	public InventoryView openInventory(Inventory Inventory) {
		// An open menu is replaced without a close event; Bukkit closes it first.
		Open = new InventoryView(Inventory, this);
		receive("[menu " + Open.getTitle() + "]");
		for (int i = 0; i < Inventory.getSize(); i++) {
			if (Inventory.getItem(i) != null) {
				receive("  " + i + " " + describe(Inventory.getItem(i)));
			}
		}
		return Open;
	}

	// The listeners hear of the close while the menu is still open
	@Override
	public void closeInventory() {
		if (Open != null) {
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(Open));
			Open = null;
			receive("[menu closed]");
		}
	}

	// Material, display name and lore
	public static String describe(ItemStack Item) {
		ItemMeta Meta = Item.getItemMeta();
		return Item.getType() + (Meta == null ? "" : " " + Meta.getDisplayName() + " " + Meta.getLore());
	}
}
