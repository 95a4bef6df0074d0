package org.bukkit;

/** Stand-in for Bukkit. */
public enum Material {
	BLAZE_ROD
}
