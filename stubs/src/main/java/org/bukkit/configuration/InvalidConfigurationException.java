package org.bukkit.configuration;

/** Stand-in for Bukkit. */
public class InvalidConfigurationException extends Exception {
}
