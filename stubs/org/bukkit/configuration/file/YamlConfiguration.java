// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		try {
			return loadConfiguration(new StringReader(Files.readString(file.toPath())));
		} catch (IOException exception) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration configuration = new YamlConfiguration();
		// Non-map YAML throws here; Bukkit logs it and stays empty.
		Map<String, Object> values = new Yaml().load(reader);
		if (values != null) {
			configuration.values = values;
		}
		return configuration;
	}
}
