/*
 * Runs the plug-in that plugin.yml names through whole uses. Each test loads it with
 * JavaPlugin.load into its own temporary plugins folder and enables it. It then runs the rename
 * command and fires click, chat and close events through the plugin manager, checking what players
 * receive, the menu, the held item and the plug-in's static maps. The Plugin field links the
 * helpers, so enable() must come before rename. The after-each disable removes the plug-in's
 * listeners from the manager's static map, but console lines pile up over the whole run.
 */
package me.arename;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import me.api.Create;
import me.api.MM;
import me.events.Events;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.StandInSender;
import org.bukkit.entity.StandInPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each use as the server runs it: the plug-in loaded from plugin.yml and reached through its
// command and the plugin manager's events
class MainTest {
	/**
	 * JUnit gives each test a new empty folder, so the files the plug-in writes under it never
	 * reach another test.
	 */
	@TempDir
	File Plugins;
	JavaPlugin Plugin;
	/**
	 * The console sender is one static object, so this list also holds lines from earlier tests;
	 * assertions read its last entry or compare sizes instead of the whole list.
	 */
	List<String> Console = ((StandInSender) Bukkit.getConsoleSender()).Received;

	void enable() throws Exception {
		Plugin = JavaPlugin.load(Plugins);
		Bukkit.getPluginManager().enablePlugin(Plugin);
	}

	@AfterEach
	void disable() {
		if (Plugin != null) {
			Bukkit.getPluginManager().disablePlugin(Plugin);
		}
	}

	void rename(CommandSender Sender) {
		// No arguments are passed; if the executor returned false, PluginCommand would also send
		// the sender the usage line "/rename", which the menu test checks is absent.
		Plugin.getCommand("rename").execute(Sender, "rename", new String[0]);
	}

	// Each returns whether a listener cancelled the event
	boolean click(InventoryView View, int Slot) {
		InventoryClickEvent Click = new InventoryClickEvent(View, Slot);
		Bukkit.getPluginManager().callEvent(Click);
		return Click.isCancelled();
	}

	boolean chat(StandInPlayer Player, String Message) {
		AsyncPlayerChatEvent Chat = new AsyncPlayerChatEvent(Player, Message);
		Bukkit.getPluginManager().callEvent(Chat);
		return Chat.isCancelled();
	}

	// A player holding an item named "Old" with the lore "Old lore", who chose the button at Slot
	StandInPlayer choose(int Slot) {
		StandInPlayer Player = new StandInPlayer(true);
		Player.setItemInHand(Create.Item(Material.PAPER, 1, (short) 0, "Old", "Old lore"));
		rename(Player);
		// The click result is ignored; the chat tests show what each slot picks: 11 renames, 13
		// sets the lore and 15 adds a lore line.
		click(Player.getOpenInventory(), Slot);
		return Player;
	}

	List<String> lore(StandInPlayer Player) {
		return Player.getItemInHand().getItemMeta().getLore();
	}

	// Enables once for the default files, then replaces text in Messages.yml
	Path editMessages(String From, String To) throws Exception {
		// One enable and disable cycle lets the plug-in write Messages.yml and drops its listeners
		// again, so the caller's later enable() reads the edited file.
		enable();
		disable();
		Path Messages = new File(Plugins, "ARename/Messages.yml").toPath();
		// String.replace matches From as plain text; if From is not in the file nothing changes
		// and no error is raised.
		Files.write(Messages, new String(Files.readAllBytes(Messages), StandardCharsets.UTF_8).replace(From, To).getBytes(StandardCharsets.UTF_8));
		return Messages;
	}

	@Test
	void enableWritesMissingFilesAndKeepsExistingOnes() throws Exception {
		Path Messages = editMessages("Menu Name: Rename\n", "Menu Name: Edited\n");
		assertEquals("[A-Rename] The plugin was created by: ExampleAuthor!", Console.get(Console.size() - 1));
		// Since . stops at a line end, this drops just the "No Item: ..." line with the newline
		// before it, leaving that key missing from the file.
		String Edited = new String(Files.readAllBytes(Messages), StandardCharsets.UTF_8).replaceAll("\nNo Item:.*", "");
		Files.write(Messages, Edited.getBytes(StandardCharsets.UTF_8));
		enable();
		assertEquals("Edited", MM.Messages("Menu Name"));
		assertEquals("Rename.use", MM.Permission("Permission Rename"));
		// A key missing from an existing Messages.yml stays missing after enable, and the next
		// assertion shows the file is not rewritten.
		assertNull(Main.Messages.getString("No Item"));
		assertEquals(Edited, new String(Files.readAllBytes(Messages), StandardCharsets.UTF_8));
	}

	@Test
	void renameOpensTheMenuOnlyForAPermittedPlayerWithNoChoiceWaiting() throws Exception {
		enable();
		StandInPlayer Op = new StandInPlayer(true);
		rename(Op);
		Inventory Menu = Op.getOpenInventory().getTopInventory();
		assertEquals(MM.Messages("Menu Name"), Op.getOpenInventory().getTitle());
		assertEquals(27, Menu.getSize());
		for (int i = 0; i < 27; i++) {
			assertEquals(i == 11 ? Material.NAME_TAG : i == 13 ? Material.MAP : i == 15 ? Material.PAPER : Material.BLUE_STAINED_GLASS_PANE, Menu.getItem(i).getType());
		}
		assertEquals(MM.Messages("Rename"), Menu.getItem(11).getItemMeta().getDisplayName());
		assertEquals(Arrays.asList(MM.Messages("Rename Lore")), Menu.getItem(11).getItemMeta().getLore());
		assertTrue(Op.Received.contains("[sound BLOCK_NOTE_BLOCK_PLING]") && Main.PIO.containsKey(Op));
		// An opened menu is no misuse: no usage line
		assertFalse(Op.Received.contains("/rename"));

		StandInPlayer Guest = new StandInPlayer(false);
		rename(Guest);
		assertEquals(Arrays.asList(MM.Messages("No Permission")), Guest.Received);

		// A player whose choice still waits in Events.RL is told Executing instead of getting a
		// second menu.
		StandInPlayer Waiting = choose(11);
		Waiting.Received.clear();
		rename(Waiting);
		assertEquals(Arrays.asList(MM.Messages("Executing")), Waiting.Received);

		// The console gets no line at all, not even the usage line a false return would add.
		int Before = Console.size();
		rename(Bukkit.getConsoleSender());
		assertEquals(Before, Console.size());
	}

	@Test
	void aButtonClickNeedsAnItemAndOnlyMenuClicksAreCancelled() throws Exception {
		enable();
		StandInPlayer Player = new StandInPlayer(true);
		rename(Player);
		InventoryView Menu = Player.getOpenInventory();
		assertTrue(click(Menu, 11));
		assertTrue(Player.Received.contains(MM.Messages("No Item In Hand")));
		// With an empty hand the menu stays open, and slot 0, a glass pane, is cancelled as well.
		assertSame(Menu, Player.getOpenInventory());
		assertTrue(click(Menu, 0));

		Inventory Chest = Bukkit.createInventory(null, 9, "Chest");
		Chest.setItem(0, new ItemStack(Material.PAPER));
		assertFalse(click(new InventoryView(Chest, Player), 0));

		Player.setItemInHand(new ItemStack(Material.PAPER));
		assertTrue(click(Menu, 11));
		assertTrue(Player.Received.contains(MM.Messages("Rename Information")));
		// With an item in hand the button closes the menu and stores the action name under the
		// player in Events.RL.
		assertNull(Player.getOpenInventory());
		assertEquals("Rename", Events.RL.get(Player));
	}

	@Test
	void closingTheMenuLetsItOpenAgain() throws Exception {
		enable();
		StandInPlayer Player = new StandInPlayer(true);
		rename(Player);
		InventoryView Closed = Player.getOpenInventory();
		// closeInventory fires InventoryCloseEvent first; afterwards a click on the old view is no
		// longer cancelled, so the plug-in no longer treats it as its menu.
		Player.closeInventory();
		assertFalse(click(Closed, 0));
		rename(Player);
		assertNotNull(Player.getOpenInventory());
	}

	@Test
	void chatAfterAChoiceChangesTheHeldItem() throws Exception {
		enable();
		StandInPlayer Renamer = choose(11);
		assertTrue(chat(Renamer, "&aShiny"));
		assertEquals("§aShiny", Renamer.getItemInHand().getItemMeta().getDisplayName());
		assertTrue(Renamer.Received.contains(MM.Messages("Name Changed")));
		assertFalse(Events.RL.containsKey(Renamer));

		StandInPlayer Setter = choose(13);
		assertTrue(chat(Setter, "&bNew"));
		assertEquals(Arrays.asList("§bNew"), lore(Setter));
		assertTrue(Setter.Received.contains(MM.Messages("Set Lore Changed")));

		StandInPlayer Adder = choose(15);
		assertTrue(chat(Adder, "&bNew"));
		assertEquals(Arrays.asList("Old lore", "§bNew"), lore(Adder));
		assertTrue(Adder.Received.contains(MM.Messages("Add Lore Changed")));
	}

	@Test
	void chatAfterAChoiceCancelsWarnsOrWaitsForTheNode() throws Exception {
		enable();
		StandInPlayer Canceler = choose(11);
		assertTrue(chat(Canceler, "CANCEL"));
		assertEquals("Old", Canceler.getItemInHand().getItemMeta().getDisplayName());
		assertTrue(Canceler.Received.contains(MM.Messages("Canceled")));
		assertFalse(Events.RL.containsKey(Canceler));

		StandInPlayer EmptyHanded = choose(15);
		EmptyHanded.setItemInHand(new ItemStack(Material.AIR));
		assertTrue(chat(EmptyHanded, "New"));
		assertTrue(EmptyHanded.Received.contains(MM.Messages("No Item")));
		assertFalse(Events.RL.containsKey(EmptyHanded));

		StandInPlayer Demoted = choose(13);
		// Once the player loses the permission, the chat passes uncancelled, the lore is untouched
		// and the choice still waits.
		Demoted.setOp(false);
		assertFalse(chat(Demoted, "New"));
		assertEquals(Arrays.asList("Old lore"), lore(Demoted));
		assertEquals("Set Lore", Events.RL.get(Demoted));
	}

	@Test
	void disablingClosesEveryOpenMenu() throws Exception {
		enable();
		StandInPlayer Player = new StandInPlayer(true);
		rename(Player);
		disable();
		assertNull(Player.getOpenInventory());
		assertFalse(Main.PIO.containsKey(Player));
	}

	@Test
	void editedMessagesShowInTheMenuAndTheMessages() throws Exception {
		// The edit swaps in a prefix with a colour code and <!>, and a menu name built from
		// <Prefix> and <Version>; the assertions expect <!> to show as [!] and <Version> as
		// Bukkit.getBukkitVersion().
		editMessages("Prefix: '[A-Rename]'\nMenu Name: Rename\n", "Prefix: '&6Shop <!>'\nMenu Name: '&5<Prefix> <Version>'\n");
		enable();
		assertEquals("§6Shop [!] The plugin was created by: ExampleAuthor!", Console.get(Console.size() - 1));
		StandInPlayer Player = new StandInPlayer(true);
		Player.setItemInHand(new ItemStack(Material.PAPER));
		rename(Player);
		assertEquals("§5§6Shop [!] " + Bukkit.getBukkitVersion(), Player.getOpenInventory().getTitle());
		assertTrue(click(Player.getOpenInventory(), 11));
		assertTrue(Player.Received.get(Player.Received.size() - 3).startsWith("§9§6Shop [!]§7: Enter anything"));
	}

	@Test
	void createItemBuildsTheItemAskedFor() {
		ItemStack Item = Create.Item(Material.PAPER, 3, (short) 2, "Name", "Lore");
		assertEquals(Material.PAPER, Item.getType());
		assertEquals(3, Item.getAmount());
		assertEquals(2, Item.getDurability());
		assertEquals("Name", Item.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("Lore"), Item.getItemMeta().getLore());
	}
}
