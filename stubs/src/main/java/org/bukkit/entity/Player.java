// Bukkit stand-in.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.inventory.*;

public class Player extends LivingEntity {
	String name;
	String[] permissions;
	int foodLevel = 20;
	public ItemStack hand = new ItemStack(0);
	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = permissions;
	}
	public String getName() {
		return name;
	}
	/**
	 * Only constructor-given names count; Bukkit also applies permission defaults and operator
	 * status.
	 */
	public boolean hasPermission(String permission) {
		return Arrays.asList(permissions).contains(permission);
	}
	public int getFoodLevel() {
		return foodLevel;
	}
	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}
	public PlayerInventory getInventory() {
		return () -> hand;
	}
}
