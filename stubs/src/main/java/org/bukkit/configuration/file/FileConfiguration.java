// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();
	Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}
	public boolean contains(String path) {
		return get(path) != null;
	}
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
	// Sets the value where none is set, so that save writes it.
	public void addDefault(String path, Object value) {
		if (contains(path)) {
			return;
		}
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}
	public FileConfiguration options() {
		return this;
	}
	/**
	 * Empty here; in Bukkit it makes save write addDefault values, which this stub puts straight
	 * into the configuration.
	 */
	public void copyDefaults(boolean copy) {
	}
	public void save(File file) throws IOException {
		try (Writer writer = new FileWriter(file)) {
			new Yaml().dump(root, writer);
		}
	}
}
