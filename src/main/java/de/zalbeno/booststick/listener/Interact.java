/*
 * Launches a player who clicks while holding the boost stick: forward on right click and backward
 * on left click. The player is then blocked from boosting again until a delayed task removes them
 * after the configured cooldown. The used list is the state shared by the event handler and that
 * task. Both run on the main server thread because the task is scheduled as a synchronous one. The
 * constructor registers the listener itself, so creating the object is enough.
 */
package de.zalbeno.booststick.listener;

import de.zalbeno.booststick.main.Main;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class Interact implements Listener {

	/**
	 * Needed as the owner when registering events and scheduling the recharge task.
	 */
	private Main plugin;

	public Interact(Main main) {
		this.plugin = main;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	// names of players whose stick is still recharging
	ArrayList<String> used = new ArrayList<String>();

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		final Player p = e.getPlayer();

		try {
			// With an empty hand getItem returns null, and the exception thrown here lands in the
			// empty catch below, so such clicks pass on untouched.
			if (e.getItem().getItemMeta().getDisplayName()
					.equalsIgnoreCase("§6§lBoostStick!")) {
				// Cancelling stops the rod's normal interaction with blocks or air while it is
				// used as a stick.
				e.setCancelled(true);
				// The cooldown is keyed by player name, so a second click before the task runs
				// does nothing.
				if (!used.contains(p.getName())) {
					if (e.getAction() == Action.RIGHT_CLICK_AIR
							|| e.getAction() == Action.RIGHT_CLICK_BLOCK) {

						used.add(p.getName());
						// getDirection is a unit vector along the view, so times 3.0 sets a speed
						// of 3 blocks per tick the way the player looks, and -3.0 below pushes the
						// opposite way.
						Vector v = p.getLocation().getDirection().multiply(3.0);
						p.setVelocity(v);
						p.playEffect(p.getLocation(), Effect.FIREWORKS_SPARK, 3);
						p.playEffect(p.getLocation(), Effect.FIREWORKS_SPARK, 3);
						p.playEffect(p.getLocation(), Effect.FIREWORKS_SPARK, 3);
						p.playEffect(p.getLocation(), Effect.FIREWORKS_SPARK, 3);
						p.playEffect(p.getLocation(), Effect.FIREWORKS_SPARK, 3);
						p.playEffect(p.getLocation(), Effect.BOW_FIRE, 1);
						p.playSound(p.getLocation(),
								Sound.ENTITY_FIREWORK_LAUNCH, 3, 1);

					} else if (e.getAction() == Action.LEFT_CLICK_AIR
							|| e.getAction() == Action.LEFT_CLICK_BLOCK) {

						used.add(p.getName());
						Vector v = p.getLocation().getDirection()
								.multiply(-3.0);
						p.setVelocity(v);
						p.playEffect(p.getLocation(), Effect.FIREWORKS_SPARK, 3);
						p.playEffect(p.getLocation(), Effect.FIREWORKS_SPARK, 3);
						p.playEffect(p.getLocation(), Effect.FIREWORKS_SPARK, 3);
						p.playEffect(p.getLocation(), Effect.FIREWORKS_SPARK, 3);
						p.playEffect(p.getLocation(), Effect.FIREWORKS_SPARK, 3);
						p.playEffect(p.getLocation(), Effect.BOW_FIRE, 1);
						p.playSound(p.getLocation(),
								Sound.ENTITY_FIREWORK_LAUNCH, 3, 1);
					}

					// The config is read again on each boost, so an edited cooldown applies to the
					// next boost without a restart.
					File file = new File("plugins//BoostStick//config.yml");
					final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

					// The delay is in ticks at 20 per second, so a Cooldown of 3 gives 60 ticks. A
					// missing key reads as 0, which makes the task run at once and skip the
					// recharge message.
					Bukkit.getScheduler().scheduleSyncDelayedTask(plugin,
							new Runnable() {
								@Override
								public void run() {
									used.remove(p.getName());
									if (cfg.getInt("Config.Cooldown") != 0) {
										p.sendMessage(Main.prefix
												+ "§6§lBoostStick §r§crecharged!");
									}
								}
							}, 20 * cfg.getInt("Config.Cooldown"));
				}
			}
		} catch (Exception e1) {
		}
	}
}
