package org.bukkit.command;

/** Stand-in for Bukkit: messages are printed. */
public class CommandSender {

	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Prints to standard output instead.
	 */
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
