package PeltaLix.Rasengan;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class: saves and reads the settings, loads users.yml and starts the listener.
 */
public class Rasengan extends JavaPlugin {
	public static Rasengan plugin;
	public static FileConfiguration config;
	public static FileConfiguration users;
	public static File usersFile;
	public static String[] jutsus = {"Rasengan", "Oodama Rasengan", "Rasenshuriken"};
	
	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		config = getConfig();
		usersFile = new File(getDataFolder(), "users.yml");
		users = YamlConfiguration.loadConfiguration(usersFile);
		new RSPlayerListener();
	}
}
