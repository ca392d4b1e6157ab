// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.configuration.file.*;

public class JavaPlugin {
	public File dataFolder;
	public File getDataFolder() {
		return dataFolder;
	}
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			try {
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
	/**
	 * Rereads the file on each call; Bukkit loads it once and reuses it.
	 */
	public FileConfiguration getConfig() {
		return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}
	public void onEnable() {
	}
}
