// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material Type;
	private final int Amount;
	private final short Damage;
	private StandInMeta Meta;

	public ItemStack(Material Type) {
		this(Type, 1);
	}

	public ItemStack(Material Type, int Amount) {
		this(Type, Amount, (short) 0);
	}

	public ItemStack(Material Type, int Amount, short Damage) {
		this.Type = Type;
		this.Amount = Amount;
		this.Damage = Damage;
	}

	public Material getType() {
		return Type;
	}

	public int getAmount() {
		return Amount;
	}

	public short getDurability() {
		return Damage;
	}

	public boolean hasItemMeta() {
		return Meta != null;
	}

	// A copy, so a change counts once it is set back; air has none
	public ItemMeta getItemMeta() {
		return Type == Material.AIR ? null : new StandInMeta(Meta);
	}

	public boolean setItemMeta(ItemMeta Meta) {
		// Always true here, and null becomes an empty meta; Bukkit clears the meta on null and
		// refuses meta for air.
		this.Meta = new StandInMeta((StandInMeta) Meta);
		return true;
	}

	private static class StandInMeta implements ItemMeta {
		private String Name;
		private List<String> Lore;

		StandInMeta(StandInMeta From) {
			if (From != null) {
				Name = From.Name;
				setLore(From.Lore);
			}
		}

		@Override
		public String getDisplayName() {
			return Name;
		}

		@Override
		public void setDisplayName(String Name) {
			this.Name = Name;
		}

		@Override
		public List<String> getLore() {
			return Lore == null ? null : new ArrayList<>(Lore);
		}

		@Override
		public void setLore(List<String> Lore) {
			this.Lore = Lore == null ? null : new ArrayList<>(Lore);
		}
	}
}
