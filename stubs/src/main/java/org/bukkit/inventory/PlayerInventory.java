package org.bukkit.inventory;

/** Stand-in for Bukkit: the first item given is in hand. */
public class PlayerInventory {

	private final String owner;
	public ItemStack hand;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	public void addItem(ItemStack item) {
		if (hand == null) {
			hand = item;
		}
		System.out.println(owner + " gets " + item);
	}
}
