/*
 * Handles the booststick command for players. With no arguments it gives a blaze rod whose display
 * name the interact listener recognises as the boost item. With one argument it shows help,
 * reloads the config file or shows plugin info. Every branch except info checks its own permission
 * node, and any other argument count or word gets an error message. Messages use the prefix and
 * line strings that the main class holds statically.
 */
package de.zalbeno.booststick.commands;

import de.zalbeno.booststick.main.Main;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_booststick implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Only players are served; any other sender, such as the console, gets just an error
		// message.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 0) {
				if (p.hasPermission("booststick.item")) {
					p.sendMessage(Bukkit.getServer().getVersion());
					ItemStack BoostStick = new ItemStack(Material.BLAZE_ROD);
					ItemMeta BoostMeta = BoostStick.getItemMeta();
					// The interact listener matches this exact name, ignoring case, to treat the
					// item as the boost stick, so a change here needs the same change there.
					BoostMeta.setDisplayName("§6§lBoostStick!");
					BoostStick.setItemMeta(BoostMeta);
					p.getInventory().addItem(BoostStick);
					p.sendMessage(Main.prefix + "§3You got a §6§lBoostStick!");
				} else {
					p.sendMessage(Main.prefix
							+ "§7You have not enough rights for doing this! §e[booststick.item]");
				}
			} else if (args.length == 1) {
				// Subcommand words are compared ignoring case, so HELP or Help reach the same
				// branch.
				if (args[0].equalsIgnoreCase("help")) {
					if (p.hasPermission("booststick.help")) {
						p.sendMessage(Main.line);
						p.sendMessage("");
						p.sendMessage("§6§lBoostStick §eHelp");
						p.sendMessage("§3/booststick  §8-> §4Gives you the Stick!");
						p.sendMessage("§3/booststick help §8-> §4Show plugin help!");
						p.sendMessage("§3/booststick reload  §8-> §4Reloads the config!");
						p.sendMessage("§3/booststick info §8-> §4Shows info about the plugin!");
						p.sendMessage("");
						p.sendMessage(Main.line);
					} else {
						p.sendMessage(Main.prefix
								+ "§7You have not enough rights for doing this! §e[booststick.help]");
					}
				} else if (args[0].equalsIgnoreCase("reload")) {
					if (p.hasPermission("booststick.reload")) {
						p.sendMessage(Main.prefix + "§cConfig reloaded!");
						// The relative path resolves against the server's working directory and is
						// the same path that Main and Interact use.
						File file = new File("plugins//BoostStick//config.yml");
						YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
						try {
							cfg.load(file);
						} catch (FileNotFoundException e) {
						} catch (IOException e) {
						} catch (InvalidConfigurationException e) {
						}
					} else {
						p.sendMessage(Main.prefix
								+ "§7You have not enough rights for doing this! §e[booststick.reload]");
					}
				} else if (args[0].equalsIgnoreCase("info")) {
					p.sendMessage(Main.line);
					p.sendMessage("");
					p.sendMessage("§6§lBoostStick §ePlugin");
					p.sendMessage("§cVersion 1.5");
					p.sendMessage("§8Coded by §6§lSampleDev");
					p.sendMessage("");
					p.sendMessage(Main.line);
				} else {
					p.sendMessage(Main.prefix + "§cWrong arguments!");
				}
			} else {
				p.sendMessage(Main.prefix + "§cToo many arguments!");
			}
		} else {
			sender.sendMessage(Main.prefix + "§cYou are not a player!");
		}
		// Returning true for every input keeps Bukkit from also printing the command's usage text.
		return true;
	}
}
