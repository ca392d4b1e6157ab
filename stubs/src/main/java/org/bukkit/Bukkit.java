// Bukkit stand-in: the server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Bukkit server;
	public List<String> chat = new ArrayList<>();
	public List<Entity> entities = new ArrayList<>();
	List<Listener> listeners = new ArrayList<>();
	List<Runnable> tasks = new ArrayList<>();
	List<Long> due = new ArrayList<>();
	long now;
	public Bukkit() {
		server = this;
	}
	public static Bukkit getServer() {
		return server;
	}
	public Bukkit getPluginManager() {
		return this;
	}
	public Bukkit getScheduler() {
		return this;
	}
	public void load(File pluginsFolder) throws Exception {
		Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
		plugin.dataFolder = new File(pluginsFolder, yml.get("name"));
		plugin.onEnable();
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	/**
	 * Calls, in registration order, handlers whose first parameter is exactly the event's class;
	 * Bukkit orders them by priority.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(task);
		due.add(now + delay);
	}
	/**
	 * Time moves only when tick is called; Bukkit's scheduler advances every server tick by
	 * itself.
	 */
	public void tick(int ticks) {
		now += ticks;
		for (int i = 0; i < tasks.size(); i++) {
			if (due.get(i) <= now) {
				due.remove(i);
				tasks.remove(i--).run();
			}
		}
	}
	public void broadcastMessage(String message) {
		chat.add(message);
		System.out.println(message);
	}
	// The example: a player right-clicks a zombie one block away.
	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit();
		server.load(new File("target/plugins"));
		Player player = new Player("Naruto", "rasengan.doRasengan");
		LivingEntity zombie = new LivingEntity();
		zombie.getLocation().x = 1;
		server.callEvent(new PlayerJoinEvent(player));
		server.callEvent(new PlayerInteractEntityEvent(player, zombie));
		System.out.println("zombie: health " + zombie.health + ", thrown " + zombie.velocity);
	}
}
