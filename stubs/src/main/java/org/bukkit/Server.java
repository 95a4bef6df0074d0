package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Minecraft server: loads the jars in plugins/, then runs console lines. */
public class Server {

	final CommandSender console = new CommandSender("CONSOLE");
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, Player> players = new HashMap<String, Player>();

	public Server() {
		Bukkit.server = this;
	}

	public String getVersion() {
		// Fixed text; a real server reports its own build.
		return "Stand-in (MC: 1.12)";
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			server.run(line);
		}
		server.run("stop");
	}

	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			plugin.commands.put((String) name, new Command());
		}
		plugins.add(plugin);
		// Only onEnable is called; Bukkit calls onLoad first.
		plugin.onEnable();
	}

	public void run(String line) throws Exception {
		String[] words = line.split(" ");
		if (line.startsWith("/")) {
			command(console, words);
		} else if (words[0].equals("op")) {
			players.computeIfAbsent(words[1], Player::new).op = true;
		} else if (words[0].equals("tick")) {
			scheduler.tick(Integer.parseInt(words[1]));
		} else if (words[0].equals("stop")) {
			for (JavaPlugin plugin : plugins) {
				plugin.onDisable();
			}
		} else {
			Player player = players.computeIfAbsent(words[0], Player::new);
			if (words[1].startsWith("/")) {
				command(player, Arrays.copyOfRange(words, 1, words.length));
			} else if (words[1].equals("look")) {
				player.location = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]));
			} else {
				pluginManager.callEvent(new PlayerInteractEvent(player,
						Action.valueOf(words[1].toUpperCase() + "_CLICK_AIR"), player.getInventory().hand));
			}
		}
	}

	private void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		for (JavaPlugin plugin : plugins) {
			Command cmd = plugin.getCommand(label);
			if (cmd != null) {
				// The boolean result is ignored; Bukkit sends the plugin.yml usage text when it is
				// false.
				cmd.executor.onCommand(sender, cmd, label, Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}
}
