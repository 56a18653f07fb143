// Stand-in for the Bukkit server API.
// The server itself: its console, its plugin manager and the menus it makes.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.StandInSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class Bukkit {
	private static final StandInConsole Console = new StandInConsole();
	private static final StandInPluginManager Manager = new StandInPluginManager();

	public static ConsoleCommandSender getConsoleSender() {
		return Console;
	}

	public static PluginManager getPluginManager() {
		return Manager;
	}

	// The stand-in server has one thread and no ticks, so a task runs at once
	public static BukkitScheduler getScheduler() {
		return (Plugin, Task) -> {
			Task.run();
			return new BukkitTask() {
			};
		};
	}

	/**
	 * Always this fixed value here, where Bukkit gives the running server's version.
	 */
	public static String getBukkitVersion() {
		return "1.13.2-R0.1-SNAPSHOT";
	}

	/**
	 * Owner is ignored here; Bukkit keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(InventoryHolder Owner, int Size, String Title) {
		return new StandInInventory(Size, Title);
	}

	// The console holds every permission
	private static class StandInConsole extends StandInSender implements ConsoleCommandSender {
		StandInConsole() {
			super(true);
		}
	}

	private static class StandInPluginManager implements PluginManager {
		// Each listener with the plug-in that registered it
		private final Map<Listener, Plugin> Listeners = new LinkedHashMap<>();

		@Override
		public void registerEvents(Listener Listener, Plugin Plugin) {
			Listeners.put(Listener, Plugin);
		}

		// Each @EventHandler method, private ones too, whose parameter takes the event
		@Override
		public void callEvent(Event Event) {
			for (Listener Listener : new ArrayList<>(Listeners.keySet())) {
				for (Method Handler : Listener.getClass().getDeclaredMethods()) {
					if (Handler.isAnnotationPresent(EventHandler.class) && Handler.getParameterTypes()[0].isInstance(Event)) {
						try {
							Handler.setAccessible(true);
							Handler.invoke(Listener, Event);
						} catch (ReflectiveOperationException e) {
							// A failing handler ends the call here; Bukkit logs it and goes on.
							throw new IllegalStateException(e);
						}
					}
				}
			}
		}

		@Override
		public void enablePlugin(Plugin Plugin) {
			// Calls onEnable every time, where Bukkit skips a plug-in already enabled.
			Plugin.onEnable();
		}

		@Override
		public void disablePlugin(Plugin Plugin) {
			Plugin.onDisable();
			Listeners.values().removeIf(Plugin::equals);
		}
	}

	private static class StandInInventory implements Inventory {
		private final ItemStack[] Items;
		private final String Title;

		StandInInventory(int Size, String Title) {
			Items = new ItemStack[Size];
			this.Title = Title;
		}

		@Override
		public int getSize() {
			return Items.length;
		}

		@Override
		public String getTitle() {
			return Title;
		}

		@Override
		public ItemStack getItem(int Slot) {
			return Items[Slot];
		}

		@Override
		public void setItem(int Slot, ItemStack Item) {
			Items[Slot] = Item;
		}
	}
}
