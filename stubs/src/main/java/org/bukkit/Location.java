package org.bukkit;

import org.bukkit.util.Vector;

/** Stand-in for Bukkit. */
public class Location {

	private final double yaw, pitch;

	/**
	 * Only a facing, no world or position.
	 */
	public Location(double yaw, double pitch) {
		this.yaw = Math.toRadians(yaw);
		this.pitch = Math.toRadians(pitch);
	}

	public Vector getDirection() {
		return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch),
				Math.cos(yaw) * Math.cos(pitch));
	}
}
