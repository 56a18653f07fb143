/*
 * Static factories that build an ItemStack from a material, amount and damage value, optionally
 * setting a display name and a one-line lore through the stack's ItemMeta.
 */
package me.api;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Create {
	public static ItemStack Item(Material M) {
		return new ItemStack(M);
	}
	
	public static ItemStack Item(Material M, Integer Amount) {
		return new ItemStack(M, Amount);
	}
	
	public static ItemStack Item(Material M, Integer Amount, Short Damage) {
		return new ItemStack(M, Amount, Damage);
	}
	
	public static ItemStack Item(Material M, Integer Amount, Short Damage, String Name) {
		ItemStack Item = new ItemStack(M, Amount, Damage);
		ItemMeta ItemM = Item.getItemMeta();
		
		// The meta is edited on its own, so the change only reaches the stack through the
		// setItemMeta call that follows.
		ItemM.setDisplayName(Name);
		
		Item.setItemMeta(ItemM);
		return Item;
	}
	
	public static ItemStack Item(Material M, Integer Amount, Short Damage, String Name, String Lore) {
		// The lore becomes a list holding just this one line of text.
		ArrayList<String> LoreItem = new ArrayList<>();
		LoreItem.add(Lore);

		ItemStack Item = new ItemStack(M, Amount, Damage);
		ItemMeta ItemM = Item.getItemMeta();
		
		ItemM.setDisplayName(Name);
		ItemM.setLore(LoreItem);
		
		Item.setItemMeta(ItemM);
		return Item;
	}
}
