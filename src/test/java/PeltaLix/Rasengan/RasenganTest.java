/*
 * Drives the plugin through the stub server: each test writes users.yml into a temporary folder,
 * loads the plugin, lets Naruto join and sends right-clicks from him at the origin. The assertions
 * then read the target's health and velocity, Naruto's food level and the chat.
 */
package PeltaLix.Rasengan;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class RasenganTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Must be created before the Player below, because every Entity constructor adds itself to the
	 * static server's entity list.
	 */
	Bukkit server = new Bukkit();
	Player player = new Player("Naruto", "rasengan.doRasengan");

	/**
	 * The stub server names the data folder after plugin.yml's name, so users.yml goes under
	 * Rasengan before load reads it.
	 */
	void enable(String users) throws Exception {
		Files.write(new File(folder.newFolder("Rasengan"), "users.yml").toPath(), users.getBytes());
		server.load(folder.getRoot());
		server.callEvent(new PlayerJoinEvent(player));
	}
	LivingEntity hit(LivingEntity target, double x) throws Exception {
		target.getLocation().x = x;
		server.callEvent(new PlayerInteractEntityEvent(player, target));
		return target;
	}
	@Test
	public void enableSavesConfigAndJoinWritesNewPlayers() throws Exception {
		// Sasuke's stored type 3 must survive his join, while the newly seen Naruto is saved with
		// type 1.
		enable("users: {Sasuke: {rasengan_type: 3}}");
		server.callEvent(new PlayerJoinEvent(new Player("Sasuke")));
		assertTrue(new File(folder.getRoot(), "Rasengan/config.yml").exists());
		YamlConfiguration users = YamlConfiguration.loadConfiguration(Rasengan.usersFile);
		assertEquals(1, users.getInt("users.Naruto.rasengan_type"));
		assertEquals(3, users.getInt("users.Sasuke.rasengan_type"));
	}
	@Test
	public void rasenganHurtsThrowsFeedsBroadcastsThenCoolsDown() throws Exception {
		enable("");
		LivingEntity zombie = hit(new LivingEntity(), 1);
		assertEquals(10, zombie.health, 0);
		assertEquals("3.0,0.0,0.0", zombie.velocity.toString());
		assertEquals(17, player.getFoodLevel());
		assertEquals("[<Naruto's jutsu> Rasengan !!!]", server.chat.toString());
		// At 19 ticks the second hit still does nothing; the 20th tick runs the scheduled task,
		// and the next hit lands.
		server.tick(19);
		assertEquals(10, hit(zombie, 1).health, 0);
		server.tick(1);
		assertEquals(0, hit(zombie, 1).health, 0);
		server.callEvent(new PlayerQuitEvent(player));
		assertEquals(-10, hit(zombie, 1).health, 0);
	}
	@Test
	public void dragonCarriesThePlayer() throws Exception {
		enable("");
		assertSame(player, hit(new EnderDragon(), 1).passenger);
	}
	@Test
	public void typeThreeHasPowerFourAndTypeFourDoesNothing() throws Exception {
		enable("users: {Naruto: {rasengan_type: 3}, Sakura: {rasengan_type: 4}}");
		// Type 3 is four times type 1: 40 damage, velocity 12 and 12 food, instead of 10, 3 and 3.
		LivingEntity zombie = hit(new LivingEntity(), 6);
		assertEquals(-20, zombie.health, 0);
		assertEquals("12.0,0.0,0.0", zombie.velocity.toString());
		assertEquals(8, player.getFoodLevel());
		player = new Player("Sakura", "rasengan.doRasengan");
		server.callEvent(new PlayerJoinEvent(player));
		assertEquals(20, hit(new LivingEntity(), 1).health, 0);
	}
	@Test
	public void fullHandAndPlayerTargetWithoutPVPAreRefused() throws Exception {
		enable("");
		assertEquals(20, hit(new Player("Sasuke"), 1).health, 0);
		player.hand = new ItemStack(1);
		assertEquals(20, hit(new LivingEntity(), 1).health, 0);
	}
}
