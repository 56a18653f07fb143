/*
 * Reads text from the Messages and Permission configurations that Main loads, colouring messages
 * and filling in their placeholders.
 */
package me.api;

import me.arename.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class MM {
	public static String Messages(String Section) {
		FileConfiguration MSG = Main.Messages;
		
		// The placeholders are filled in first, then each '&' colour code is turned into a real
		// colour code.
		return ChatColor.translateAlternateColorCodes('&', MSG.getString(Section).replace("<Prefix>", MSG.getString("Prefix")).replace("<!>", "[!]").replace("<Version>", Main.Version).replace("<Creator>", "ExampleAuthor"));
	}
	
	public static String Permission(String Section) {
		return Main.Permission.getString(Section);
	}
}
