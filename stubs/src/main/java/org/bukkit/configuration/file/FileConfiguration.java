// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;

// Keys are kept whole, spaces included, in the order they are set
public abstract class FileConfiguration {
	protected final Map<String, Object> Values = new LinkedHashMap<>();

	public void set(String Key, Object Value) {
		Values.put(Key, Value);
	}

	public String getString(String Key) {
		Object Value = Values.get(Key);
		return Value == null ? null : Value.toString();
	}

	public abstract void save(File File) throws IOException;

	public abstract void load(File File) throws IOException, InvalidConfigurationException;
}
