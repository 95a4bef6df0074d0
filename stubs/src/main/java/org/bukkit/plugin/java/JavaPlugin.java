package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;

/** Stand-in for Bukkit. */
public abstract class JavaPlugin {

	public final Map<String, Command> commands = new HashMap<String, Command>();

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
