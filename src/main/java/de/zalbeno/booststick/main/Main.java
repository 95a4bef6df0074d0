/*
 * Plugin entry point. On enable it writes the default config, wires up the command executor and
 * the interact listener, and prints a banner to the console. On disable it prints a matching
 * banner. The prefix and line strings are static so the command and listener can use them without
 * a plugin reference.
 */
package de.zalbeno.booststick.main;

import de.zalbeno.booststick.commands.CMD_booststick;
import de.zalbeno.booststick.listener.Interact;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static String prefix = "§5§lBoostStick §r§8> ";
	public static String line = "§8>--->---<>---<>---> §6§lBoostStick §8<---<>---<>---<>---<";

	public void onEnable() {
		// The config is written before the listener is registered, so the file exists before the
		// first boost reads it.
		initConfig();
		register();
		Bukkit.getConsoleSender().sendMessage(line);
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§4BoostStick Plugin");
		Bukkit.getConsoleSender().sendMessage("§4Version 1.0");
		Bukkit.getConsoleSender().sendMessage("§8Plugin §aenabled!");
		Bukkit.getConsoleSender().sendMessage("§8Coded by §eSampleDev");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage(line);
	}

	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(line);
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§4BoostStick Plugin");
		Bukkit.getConsoleSender().sendMessage("§4Version 1.0");
		Bukkit.getConsoleSender().sendMessage("§8Plugin §adisabled!");
		Bukkit.getConsoleSender().sendMessage("§8Coded by §eSampleDev");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage(line);

	}

	public void register() {
		getCommand("booststick").setExecutor(new CMD_booststick());
		// The Interact constructor registers itself with the plugin manager, so the instance need
		// not be kept.
		new Interact(this);
	}

	public void initConfig() {
		File file = new File("plugins//BoostStick//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The default of 3 seconds is only set when the file is missing; an existing file keeps
		// its values.
		if (!file.exists()) {
			cfg.set("Config.Cooldown", 3);
		}

		try {
			// Saving creates the BoostStick folder if needed and, for an existing file, writes the
			// loaded values back unchanged.
			cfg.save(file);
		} catch (IOException e) {
		}
	}
}
