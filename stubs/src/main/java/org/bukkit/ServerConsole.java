// Stand-in for the Bukkit server API.
// The console of a server that loads the plug-in from plugin.yml and lets one player, Steve, use it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.StandInPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerConsole {
	private static JavaPlugin Plugin;

	public static void main(String[] Args) throws Exception {
		Plugin = JavaPlugin.load(new File("plugins"));
		Bukkit.getPluginManager().enablePlugin(Plugin);
		StandInPlayer Steve = new StandInPlayer(false);
		BufferedReader In = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String Line = In.readLine(); Line != null && !Line.equals("stop"); Line = In.readLine()) {
			String[] Words = Line.split(" ");
			try {
				if (Line.startsWith("/")) {
					run(Steve, Line.substring(1));
				} else if (Words[0].equals("console")) {
					run(Bukkit.getConsoleSender(), Line.substring(8));
				} else if (Line.equals("op") || Line.equals("deop")) {
					Steve.setOp(Line.equals("op"));
				} else if (Words[0].equals("hold")) {
					Steve.setItemInHand(new ItemStack(Material.valueOf(Words[1])));
				} else if (Words[0].equals("click")) {
					// Only an open menu can be clicked
					if (Steve.getOpenInventory() != null && cancelled(new InventoryClickEvent(Steve.getOpenInventory(), Integer.parseInt(Words[1])))) {
						System.out.println("[click cancelled]");
					}
				} else if (Line.equals("close")) {
					Steve.closeInventory();
				} else if (Line.equals("hand")) {
					System.out.println(StandInPlayer.describe(Steve.getItemInHand()));
				} else if (!cancelled(new AsyncPlayerChatEvent(Steve, Line))) {
					System.out.println("<Steve> " + Line);
				}
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
		Bukkit.getPluginManager().disablePlugin(Plugin);
	}

	// Runs a command line as the sender, as the server routes it to the plug-in that declares it
	private static void run(CommandSender Sender, String CommandLine) {
		String[] Words = CommandLine.split(" ");
		PluginCommand Command = Plugin.getCommand(Words[0]);
		if (Command == null) {
			System.out.println("Unknown command");
		} else {
			Command.execute(Sender, Words[0], Arrays.copyOfRange(Words, 1, Words.length));
		}
	}

	// Hands the event to the listeners and tells whether one cancelled it
	private static boolean cancelled(Event Event) {
		Bukkit.getPluginManager().callEvent(Event);
		return Event.isCancelled();
	}
}
