// Bukkit stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

/**
 * Fields are public here, while Bukkit's Location keeps them private.
 */
public class Location {
	public double x, y, z;
	public Vector toVector() {
		return new Vector(x, y, z);
	}
}
