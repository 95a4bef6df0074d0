package org.bukkit.util;

/** Stand-in for Bukkit. */
public class Vector {

	private final double[] xyz;

	public Vector(double... xyz) {
		this.xyz = xyz;
	}

	public Vector multiply(double factor) {
		return new Vector(xyz[0] * factor, xyz[1] * factor, xyz[2] * factor);
	}

	/**
	 * Rounded, space-separated; Bukkit prints x,y,z unrounded.
	 */
	@Override
	public String toString() {
		String text = "";
		for (double value : xyz) {
			text += " " + Math.round(value * 100) / 100.0;
		}
		return text.trim();
	}
}
