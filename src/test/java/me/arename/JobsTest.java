package me.arename;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.api.MM;

import org.bukkit.Bukkit;
import org.bukkit.command.StandInSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each job as the server runs it: the plug-in loaded from plugin.yml and reached through its
// command and the plugin manager's events
class JobsTest {
	@TempDir
	File Plugins;
	JavaPlugin Plugin;
	List<String> Console = ((StandInSender) Bukkit.getConsoleSender()).Received;

	void enable() throws Exception {
		Plugin = JavaPlugin.load(Plugins);
		Bukkit.getPluginManager().enablePlugin(Plugin);
	}

	@AfterEach
	void disable() {
		Bukkit.getPluginManager().disablePlugin(Plugin);
	}

	// Enables once for the default files, then replaces text in Messages.yml
	Path editMessages(String From, String To) throws Exception {
		enable();
		disable();
		Path Messages = new File(Plugins, "ARename/Messages.yml").toPath();
		Files.write(Messages, new String(Files.readAllBytes(Messages), StandardCharsets.UTF_8).replace(From, To).getBytes(StandardCharsets.UTF_8));
		return Messages;
	}

	@Test
	void enableWritesMissingFilesAndKeepsExistingOnes() throws Exception {
		Path Messages = editMessages("Menu Name: Rename\n", "Menu Name: Edited\n");
		assertEquals("Rename.use", MM.Permission("Permission Rename"));
		assertEquals("[A-Rename] The plugin was created by: ExampleAuthor!", Console.get(Console.size() - 1));
		String Edited = new String(Files.readAllBytes(Messages), StandardCharsets.UTF_8).replaceAll("\nNo Item:.*", "");
		Files.write(Messages, Edited.getBytes(StandardCharsets.UTF_8));
		enable();
		assertEquals("Edited", MM.Messages("Menu Name"));
		assertNull(Main.Messages.getString("No Item"));
		assertEquals(Edited, new String(Files.readAllBytes(Messages), StandardCharsets.UTF_8));
	}
}
