package me.api;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Static factory helpers that build ItemStacks from a material, an optional amount and damage
 * value, and optional display text.
 */
public class Create {
	public static ItemStack Item(Material M) {
		ItemStack Item = new ItemStack(M);
		return Item;
	}
	
	public static ItemStack Item(Material M, Integer AM) {
		ItemStack Item = new ItemStack(M, AM);
		return Item;
	}
	
	public static ItemStack Item(Material M, Integer Amount, Short ID) {
		ItemStack Item = new ItemStack(M, Amount, ID);
		return Item;
	}
	
	/**
	 * The meta is a copy, so it must be written back with setItemMeta or the name is lost.
	 */
	public static ItemStack Item(Material M, Integer Amount, Short ID, String Name) {
		ItemStack Item = new ItemStack(M, Amount, ID);
		ItemMeta ItemM = Item.getItemMeta();
		
		ItemM.setDisplayName(Name);
		
		Item.setItemMeta(ItemM);
		return Item;
	}
	
	/**
	 * The lore is always a single line, holding the given string.
	 */
	public static ItemStack Item(Material M, Integer Amount, Short ID, String Name, String Lore) {
		ArrayList<String> LoreItem = new ArrayList<>();
		LoreItem.add(Lore);

		ItemStack Item = new ItemStack(M, Amount, ID);
		ItemMeta ItemM = Item.getItemMeta();
		
		ItemM.setDisplayName(Name);
		ItemM.setLore(LoreItem);
		
		Item.setItemMeta(ItemM);
		return Item;
	}
}
