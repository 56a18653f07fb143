// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;

public interface Player extends HumanEntity {
	Location getLocation();

	void playSound(Location Location, Sound Sound, float Volume, float Pitch);
}
