// Stand-in for the Bukkit server API.
package org.bukkit;

public final class ChatColor {
	// Turns the given char into '§' where a colour or format code follows it
	public static String translateAlternateColorCodes(char AltChar, String Text) {
		char[] Chars = Text.toCharArray();
		for (int i = 0; i < Chars.length - 1; i++) {
			if (Chars[i] == AltChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(Chars[i + 1])) > -1) {
				Chars[i] = '§';
				Chars[i + 1] = Character.toLowerCase(Chars[i + 1]);
			}
		}
		return new String(Chars);
	}
}
