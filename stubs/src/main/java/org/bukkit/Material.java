// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
	AIR, BLUE_STAINED_GLASS_PANE, MAP, NAME_TAG, PAPER
}
