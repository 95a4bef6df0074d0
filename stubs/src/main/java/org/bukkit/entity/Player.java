package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

/** Stand-in for Bukkit: an op holds every permission, others none. */
public class Player extends CommandSender {

	public boolean op;
	public Location location = new Location(0, 0);
	private final PlayerInventory inventory = new PlayerInventory(getName());

	public Player(String name) {
		super(name);
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Prints instead of acting; playEffect and playSound likewise print only the name and kind,
	 * ignoring the other arguments.
	 */
	public void setVelocity(Vector velocity) {
		System.out.println(getName() + " velocity " + velocity);
	}

	public void playEffect(Location location, Effect effect, int data) {
		System.out.println(getName() + " effect " + effect);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(getName() + " sound " + sound);
	}
}
