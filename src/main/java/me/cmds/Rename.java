/*
 * Handles the rename command by opening a 27-slot menu whose title and buttons come from Messages.
 * Only a player who has the configured permission and is not already waiting to type into chat (a
 * key in Events.RL) gets the menu. The player is recorded in Main.PIO so that Events treats their
 * clicks as menu clicks. Other senders get no reply.
 */
package me.cmds;

import me.api.Create;
import me.api.MM;
import me.arename.Main;
import me.events.Events;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Rename implements CommandExecutor{
	public boolean onCommand(CommandSender Sender, Command cmd, String label, String[] args) {
		if (Sender instanceof Player) {
			if (!Sender.hasPermission(MM.Permission("Permission Rename"))) {
				Sender.sendMessage(MM.Messages("No Permission"));
				
				return true;
			}
			
			Player p = (Player) Sender;
			
			// A player with a pending chat action is refused the menu until their next chat
			// message is handled.
			for (Player player : Events.RL.keySet()) {
				if (player == p) {
					p.sendMessage(MM.Messages("Executing"));
					return true;
				}
			}
			
			if (cmd.getName().equalsIgnoreCase("Rename")) {
				// The menu has no holder, so Events recognises it by comparing the view title with
				// this same Menu Name text.
				Inventory Inv = Bukkit.createInventory(null, 27, MM.Messages("Menu Name"));

				// Every slot except 11, 13 and 15 gets this filler pane; those three slots hold
				// the buttons Events reacts to.
				ItemStack Glass = Create.Item(Material.BLUE_STAINED_GLASS_PANE, 1, (short) 0, "§9§kBlue");
				
				Inv.setItem(0, Glass);
				Inv.setItem(1, Glass);
				Inv.setItem(2, Glass);
				Inv.setItem(3, Glass);
				Inv.setItem(4, Glass);
				Inv.setItem(5, Glass);
				Inv.setItem(6, Glass);
				Inv.setItem(7, Glass);
				Inv.setItem(8, Glass);
				Inv.setItem(9, Glass);
				Inv.setItem(10, Glass);
				Inv.setItem(12, Glass);
				Inv.setItem(14, Glass);
				Inv.setItem(16, Glass);
				Inv.setItem(17, Glass);
				Inv.setItem(18, Glass);
				Inv.setItem(19, Glass);
				Inv.setItem(20, Glass);
				Inv.setItem(21, Glass);
				Inv.setItem(22, Glass);
				Inv.setItem(23, Glass);
				Inv.setItem(24, Glass);
				Inv.setItem(25, Glass);
				Inv.setItem(26, Glass);
				
				// onClick picks the action by comparing a button's display name with these same
				// messages.
				ItemStack Rename = Create.Item(Material.NAME_TAG, 1, (short) 0, MM.Messages("Rename"), MM.Messages("Rename Lore"));
				Inv.setItem(11, Rename);
				
				ItemStack SetLore = Create.Item(Material.MAP, 1, (short) 0, MM.Messages("Set Lore"), MM.Messages("Set Lore Lore"));
				Inv.setItem(13, SetLore);
				
				ItemStack AddLore = Create.Item(Material.PAPER, 1, (short) 0, MM.Messages("Add Lore"), MM.Messages("Add Lore Lore"));
				Inv.setItem(15, AddLore);
				
				// Recorded before the menu opens, so the first click already finds the player in
				// PIO; onClose removes the entry again.
				Main.PIO.put(p, true);
				
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1, 1);
				
				p.openInventory(Inv);
			}
			
			// Returning true in every branch keeps Bukkit from showing the command's usage text.
			return true;
		}

		return true;
	}
}
