/*
 * Drives the menu and the chat-input step that follows it. A click on one of the three buttons,
 * made while holding an item in a menu opened by Rename, stores the chosen action in RL and closes
 * the menu; closing removes the player from Main.PIO. The player's next chat message, if they hold
 * the permission, is applied to the held item as a new name, a single lore line or an extra lore
 * line, or dropped when it reads Cancel. Either way the RL entry is then cleared. The item change
 * itself is scheduled onto the main server thread.
 */
package me.events;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import me.api.MM;
import me.arename.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Events implements Listener{
	// Players waiting for chat input, mapped to the chosen action; the async chat thread reads
	// and removes what main-thread clicks put
	public static ConcurrentHashMap<Player, String> RL = new ConcurrentHashMap<>();
	
	@EventHandler
	private void onClick(InventoryClickEvent e) {
		if (e.getWhoClicked() instanceof Player) {
			// Clicks outside the window or with no item in the clicked slot are ignored before any
			// menu test.
			if (e.getInventory() != null && e.getSlotType() != InventoryType.SlotType.OUTSIDE && e.getCurrentItem() != null) {
				Player p = (Player) e.getWhoClicked();
				ItemStack Click = e.getCurrentItem();
				// The material name of the held item; "AIR" means an empty hand.
				String Hand = p.getItemInHand().getType().toString();
				// Closing the inventory removes the player from PIO, so iterate over a copy
				for(Player player : new ArrayList<>(Main.PIO.keySet())) {
					// The menu is identified by its title together with the player being listed in
					// PIO.
					if (e.getView().getTitle().equals(MM.Messages("Menu Name")) && p == player) {
						// Any click in the view is cancelled, including clicks in the player's own
						// inventory, so no item can be moved while the menu is open.
						e.setCancelled(true);
						
						// Raw slots count the menu's 27 slots first, so 11, 13 and 15 can only be
						// the three buttons and never the player's inventory.
						if (Hand != "AIR" && e.getRawSlot() == 11 || Hand != "AIR" && e.getRawSlot() == 13 || Hand != "AIR" && e.getRawSlot() == 15) {
							if (Click.hasItemMeta()) {
								// The button's display name, not its slot, decides which action is
								// stored.
								if (Click.getItemMeta().getDisplayName().equals(MM.Messages("Rename"))) {
									RL.put(p, "Rename");
									
									p.sendMessage(MM.Messages("Rename Information"));
									p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1, 1);
									// RL now marks the player as waiting for chat input, which
									// keeps Rename from reopening the menu for them.
									p.closeInventory();
								}
								
								if (Click.getItemMeta().getDisplayName().equals(MM.Messages("Set Lore"))) {
									RL.put(p, "Set Lore");
									
									p.sendMessage(MM.Messages("Set Lore Information"));
									p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1, 1);
									p.closeInventory();
								}
								
								if (Click.getItemMeta().getDisplayName().equals(MM.Messages("Add Lore"))) {
									RL.put(p, "Add Lore");
									
									p.sendMessage(MM.Messages("Add Lore Information"));
									p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1, 1);
									p.closeInventory();
								}
							}
						} else {
							// With an empty hand a button click only gives a warning, and nothing
							// is stored in RL.
							if (e.getRawSlot() == 11 || e.getRawSlot() == 13 || e.getRawSlot() == 15) {
								p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1, 1);
								p.sendMessage(MM.Messages("No Item In Hand"));
							}
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	private void onClose(InventoryCloseEvent e) {
		if (e.getPlayer() instanceof Player) {
			if (e.getView().getTitle().equals(MM.Messages("Menu Name"))) {
				// The entry ends however the menu is left, including the close that follows
				// picking a button.
				Main.PIO.remove(e.getPlayer());
			}
		}
	}
	
	@EventHandler
	private void Say(AsyncPlayerChatEvent e) {
		if (e.getPlayer() instanceof Player) {
			Player p = e.getPlayer();
			String Hand = p.getItemInHand().getType().toString();
			
			// Without the permission the message is sent normally and the RL entry remains.
			if (p.hasPermission(MM.Permission("Permission Rename"))) {
				if (RL != null) {
					for(Player player : RL.keySet()) {
						if (player == p) {
							String Choice = RL.get(player);
								// Choice holds one of the three values stored by onClick.
								if (Choice == "Rename") {
									if (Hand != "AIR") {
										// Cancel is matched regardless of case and changes
										// nothing; the entry is still removed below.
										if (e.getMessage().equalsIgnoreCase("Cancel")) {
											p.sendMessage(MM.Messages("Canceled"));
										} else {
											p.sendMessage(MM.Messages("Name Changed"));
											
											// The meta is edited here and written back later on
											// the main thread, onto whatever item is in hand when
											// that task runs.
											ItemMeta HandMeta = p.getItemInHand().getItemMeta();
											
											// Each '&' becomes the section sign, so "&aSword"
											// gives a coloured name.
											HandMeta.setDisplayName(e.getMessage().replace("&", "§"));
											// Chat runs off the main thread, so the item is changed
											// on it
											Bukkit.getScheduler().runTask(Main.getPlugin(Main.class), () -> p.getItemInHand().setItemMeta(HandMeta));
										}
									} else {
										p.sendMessage(MM.Messages("No Item"));
									}
								}
								if (Choice == "Set Lore") {
									if (Hand != "AIR") {
										if (e.getMessage().equalsIgnoreCase("Cancel")) {
											p.sendMessage(MM.Messages("Canceled"));
										} else {
											p.sendMessage(MM.Messages("Set Lore Changed"));
											
											ArrayList<String> LoreItem = new ArrayList<>();
											ItemMeta HandMeta = p.getItemInHand().getItemMeta();
											
											LoreItem.add(e.getMessage().replace("&", "§"));
											// setLore replaces any existing lore with this single
											// line.
											HandMeta.setLore(LoreItem);
											Bukkit.getScheduler().runTask(Main.getPlugin(Main.class), () -> p.getItemInHand().setItemMeta(HandMeta));
										}
									} else {
										p.sendMessage(MM.Messages("No Item"));
									}
								}
								if (Choice == "Add Lore") {
									if (Hand != "AIR") {
										if (e.getMessage().equalsIgnoreCase("Cancel")) {
											p.sendMessage(MM.Messages("Canceled"));
										} else {
											p.sendMessage(MM.Messages("Add Lore Changed"));
											
											ArrayList<String> LoreItem = new ArrayList<>();
											// The existing lore becomes the starting list, so the
											// new line is added below it.
											if (p.getItemInHand().getItemMeta().getLore() != null) {
												LoreItem = (ArrayList<String>) p.getItemInHand().getItemMeta().getLore();
											}
											ItemMeta HandMeta = p.getItemInHand().getItemMeta();
											
											LoreItem.add(e.getMessage().replace("&", "§"));
											HandMeta.setLore(LoreItem);
											Bukkit.getScheduler().runTask(Main.getPlugin(Main.class), () -> p.getItemInHand().setItemMeta(HandMeta));
										}
									} else {
										p.sendMessage(MM.Messages("No Item"));
									}
								}
							
							// Cancelling keeps the typed text out of public chat, whether it was
							// applied, cancelled or refused because the hand was empty.
							e.setCancelled(true);
							// Removing the entry means each menu choice uses up only one chat
							// message.
							RL.remove(player);
							// The loop stops here because the player's entry is found and removed.
							break;
						}
					}
				}
			}
		}
	}
}
