// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	// Each loaded plug-in by its main class
	private static final Map<Class<?>, JavaPlugin> Loaded = new HashMap<>();
	private File DataFolder;
	private final Map<String, PluginCommand> Commands = new HashMap<>();

	// As a server loads a plug-in: plugin.yml from the class path names the main class, the data
	// folder and the commands
	public static JavaPlugin load(File PluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> Description = new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin Plugin = (JavaPlugin) Class.forName((String) Description.get("main")).getDeclaredConstructor().newInstance();
		Plugin.DataFolder = new File(PluginsFolder, (String) Description.get("name"));
		for (Object Name : ((Map<?, ?>) Description.get("commands")).keySet()) {
			Plugin.Commands.put((String) Name, new PluginCommand((String) Name));
		}
		Loaded.put(Plugin.getClass(), Plugin);
		return Plugin;
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> Main) {
		// A class never loaded gives null here; Bukkit throws instead.
		return Main.cast(Loaded.get(Main));
	}

	public File getDataFolder() {
		return DataFolder;
	}

	public PluginCommand getCommand(String Name) {
		return Commands.get(Name);
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
