// Stand-in for the Bukkit server API.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
	String getDisplayName();

	void setDisplayName(String Name);

	List<String> getLore();

	void setLore(List<String> Lore);
}
