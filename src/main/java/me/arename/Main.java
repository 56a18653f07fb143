/*
 * Plugin entry point that loads or creates Messages.yml and Permission.yml in the data folder,
 * then registers the rename command and the event listener. The loaded configurations and the
 * menu-tracking map PIO are public static fields read by MM, Rename and Events, so CreateFiles
 * must run before anything calls MM. When the plugin is disabled, each player still in PIO has the
 * menu closed.
 */
package me.arename;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import me.api.MM;
import me.cmds.Rename;
import me.events.Events;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public static ConsoleCommandSender Console = Bukkit.getConsoleSender();
	public static PluginManager Manager = Bukkit.getPluginManager();
	/**
	 * Fills the <Version> placeholder in MM.Messages.
	 */
	public static String Version = Bukkit.getBukkitVersion();
	// Players that currently have the rename menu open
	public static HashMap<Player, Boolean> PIO = new HashMap<>();
	
	public static File MFile;
	/**
	 * MM.Messages reads every menu title, button name and chat reply from this configuration.
	 */
	public static FileConfiguration Messages;
	
	public static File PFile;
	/**
	 * Holds the permission node under the key "Permission Rename", which Rename and Events pass to
	 * hasPermission.
	 */
	public static FileConfiguration Permission;
	
	// Writes the default messages to Messages.yml
	private void CDCM() {
		// A fresh configuration replaces what was just loaded, so the save below writes only these
		// defaults.
		Messages = new YamlConfiguration();
    	
    	Messages.set("Prefix", "[A-Rename]");
    	
    	Messages.set("Menu Name", "Rename");
    	
    	Messages.set("Creator", "<Prefix> The plugin was created by: <Creator>!");
    	
    	// Rename, Set Lore and Add Lore serve both as button names in the menu and as the text
    	// onClick compares against, so both uses read the same value.
    	Messages.set("Rename", "&c[!] &9Rename &c[!]");
    	Messages.set("Rename Lore", "&7Rename the item in your hand.");
    	Messages.set("Set Lore", "&c[!] &5Set Lore &c[!]");
    	Messages.set("Set Lore Lore", "&7Put a Lore on an item in your hand.");
    	Messages.set("Add Lore", "&c[!] &5Add Lore &c[!]");
    	Messages.set("Add Lore Lore", "&7Add a Lore on an item in your hand.");
    	
    	Messages.set("Rename Information", "&9<Prefix>&7: Enter anything in the chat to be added to the item name. To cancel the operation just send &cCancel &7in chat.");
    	Messages.set("Set Lore Information", "&9<Prefix>&7: Enter anything in chat to set the item lore. To cancel the operation, simply send &cCancel &7in chat.");
    	Messages.set("Add Lore Information", "&9<Prefix>&7: Type anything into the chat to add the item's lore. To cancel the operation, simply send &cCancel &7in chat.");
    	
    	Messages.set("No Item", "&c<Prefix>&7: Something went wrong. You didn't have an item in your hand.");

    	Messages.set("Name Changed", "&9<Prefix>&7: Item successfully renamed!");
    	
    	Messages.set("Set Lore Changed", "&9<Prefix>&7: Lore set successfully!");
    	
    	Messages.set("Add Lore Changed", "&9<Prefix>&7: Lore successfully added!");
    	
    	Messages.set("Canceled", "&c<Prefix>&7: Operation has been canceled.");
    	
    	Messages.set("Executing", "&c<Prefix>&7: You are already running the command, so you will not be able to open the menu!");
    	
    	Messages.set("No Permission", "&c<Prefix>&7: You don't have permission to use this command!");
    	
    	Messages.set("No Item In Hand", "&c<Prefix>&7: You do not have an item in hand!");
    	
		// A failed save is only printed; Messages still holds the defaults in memory, so the
		// plugin keeps running with them.
		try {
			Messages.save(MFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	// Writes the default permission to Permission.yml
	private void CDCP() {
		Permission = new YamlConfiguration();
		
		// The value is the node name itself, for example a player needs Rename.use to open the
		// menu.
		Permission.set("Permission Rename", "Rename.use");
		
		try {
			Permission.save(PFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void CreateFiles() {
    	// A missing file is created empty, loaded, and then overwritten with defaults by CDCM; an
    	// existing file is loaded as it is.
    	MFile = new File(getDataFolder(), "Messages.yml");
    	if (!MFile.exists()) {
    		// Creates the plugin data folder; the Permission.yml branch below does not create it
    		// and relies on this step.
    		MFile.getParentFile().mkdirs();
    		try {
				MFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
    		
    		Messages = new YamlConfiguration();
    		try {
				Messages.load(MFile);
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
    		
    		CDCM();
    	}else {
    		Messages = new YamlConfiguration();
    		try {
				Messages.load(MFile);
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
    	}
    	
    	PFile = new File(getDataFolder(), "Permission.yml");
    	if (!PFile.exists()) {
    		try {
				PFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
    		
    		Permission = new YamlConfiguration();
    		try {
				Permission.load(PFile);
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
    		
    		// Same sequence as for Messages: create, load the empty file, then write the default
    		// permission node.
    		CDCP();
    	}else {
    		Permission = new YamlConfiguration();
    		try {
				Permission.load(PFile);
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
    	}
	}
	
	@Override
	public void onEnable() {
		// Loading the files first means MM has data before the command, the listener or the
		// Creator message below use it.
		CreateFiles();
		
		getCommand("rename").setExecutor(new Rename());
		
		// A single Events instance serves all players; the state it uses is held in static maps.
		Manager.registerEvents(new Events(), this);
		
		Console.sendMessage(MM.Messages("Creator"));
	}
	
	public void onDisable() {
		if (PIO != null) {
			// Closing fires the close event, which removes the player from PIO
			for (Player p : new ArrayList<>(PIO.keySet())) {
				p.closeInventory();
			}
		}
	}
}
