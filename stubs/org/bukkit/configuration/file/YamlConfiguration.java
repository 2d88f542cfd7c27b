// Stand-in for Bukkit's YamlConfiguration, handing on to SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration conf = new YamlConfiguration();
		try {
			Map<String, Object> read = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
			if (read != null)
				conf.values = read;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return conf;
	}

	/**
	 * Keys are flat here; Bukkit splits a dotted path into nested sections.
	 */
	public void set(String path, Object value) { values.put(path, value); }

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }

	public int getInt(String path) { return values.get(path) instanceof Number ? ((Number) values.get(path)).intValue() : 0; }

	public void save(File file) throws IOException { Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8")); }
}
