// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
	@Override
	public void save(File File) throws IOException {
		DumperOptions Options = new DumperOptions();
		Options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer Out = Files.newBufferedWriter(File.toPath())) {
			new Yaml(Options).dump(Values, Out);
		}
	}

	// An empty file is an empty configuration; anything but a map is refused
	@Override
	public void load(File File) throws IOException, InvalidConfigurationException {
		Object Loaded;
		try (Reader In = Files.newBufferedReader(File.toPath())) {
			Loaded = new Yaml().load(In);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
		if (Loaded != null && !(Loaded instanceof Map)) {
			throw new InvalidConfigurationException(File + " is not a YAML map");
		}
		Values.clear();
		if (Loaded != null) {
			for (Map.Entry<?, ?> Entry : ((Map<?, ?>) Loaded).entrySet()) {
				// Nested maps stay plain values here; Bukkit turns them into sections.
				Values.put(String.valueOf(Entry.getKey()), Entry.getValue());
			}
		}
	}
}
