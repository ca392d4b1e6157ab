// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.util.Vector;

public class Entity {
	Location location = new Location();
	public Vector velocity;
	public Entity passenger;
	public Entity() {
		getServer().entities.add(this);
	}
	public Location getLocation() {
		return location;
	}
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}
	public void setPassenger(Entity passenger) {
		this.passenger = passenger;
	}
	/**
	 * Checks only location points, not bounding boxes as Bukkit does.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for (Entity other : getServer().entities) {
			Location at = other.location;
			if (other != this && Math.abs(at.x - location.x) <= x && Math.abs(at.y - location.y) <= y && Math.abs(at.z - location.z) <= z) {
				nearby.add(other);
			}
		}
		return nearby;
	}
	public Bukkit getServer() {
		return Bukkit.getServer();
	}
}
