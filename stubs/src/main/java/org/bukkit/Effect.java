package org.bukkit;

/** Stand-in for Bukkit. */
public enum Effect {
	FIREWORKS_SPARK, BOW_FIRE
}
