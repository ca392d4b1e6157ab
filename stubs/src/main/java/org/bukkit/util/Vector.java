// Bukkit stand-in.
package org.bukkit.util;

public class Vector {
	double x, y, z;
	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	/**
	 * Returns a new vector; Bukkit's subtract, multiply and normalize change this one.
	 */
	public Vector subtract(Vector other) {
		return new Vector(x - other.x, y - other.y, z - other.z);
	}
	public Vector multiply(double factor) {
		return new Vector(x * factor, y * factor, z * factor);
	}
	public Vector normalize() {
		return multiply(1 / Math.sqrt(x * x + y * y + z * z));
	}
	public double getY() {
		return y;
	}
	public void setY(double y) {
		this.y = y;
	}
	public String toString() {
		return x + "," + y + "," + z;
	}
}
