/*
 * Drives the BoostStick plug-in end to end through org.bukkit.Server. The run method feeds it
 * console lines and returns everything printed to standard output, and each test compares that
 * text, exactly or by substring, with what players and the console should see. Before each test
 * the config file is deleted and the plug-in is loaded once, so every test starts from the
 * defaults. Later run calls reuse that server, so op rights, a given stick and a running cooldown
 * carry over between calls within one test.
 */
package de.zalbeno.booststick;

import static de.zalbeno.booststick.main.Main.prefix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

/** Console lines to the plug-in, as the stand-in server loads it from plugin.yml. */
public class BoostStickTest {

	/**
	 * Relative to the working directory; the first test expects enabling to write the default
	 * cooldown here.
	 */
	private static final File CONFIG = new File("plugins/BoostStick/config.yml");
	private Server server;

	@Before
	public void enable() throws Exception {
		// Without this, a cooldown written by an earlier test would reach the next one.
		CONFIG.delete();
		run();
	}

	/** Enables the plug-in where no server runs; returns what the lines printed. */
	private String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// UTF-8 on both ends keeps the § colour codes intact through the byte buffer.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			// JUnit makes a new instance per test, so this is null only on a test's first call, or
			// after a test sets it to null to enable the plug-in again.
			if (server == null) {
				server = new Server();
				server.load(getClass().getClassLoader());
			}
			for (String line : lines) {
				server.run(line);
			}
		} finally {
			// Restored in finally so a failing line cannot leave later output trapped in the
			// buffer.
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	private String config(String text) throws Exception {
		if (text != null) {
			Files.write(CONFIG.toPath(), text.getBytes());
		}
		return new String(Files.readAllBytes(CONFIG.toPath()));
	}

	/**
	 * Expected output of one boost: the velocity line, five spark effects, then the bow-fire
	 * effect and the launch sound, in that order.
	 */
	private String boost(String velocity) {
		String spark = "alex effect FIREWORKS_SPARK\n";
		return "alex velocity " + velocity + "\n" + spark + spark + spark + spark + spark
				+ "alex effect BOW_FIRE\nalex sound ENTITY_FIREWORK_LAUNCH\n";
	}

	@Test
	public void enablingWritesTheDefaultCooldownAndKeepsAnEditedOne() throws Exception {
		assertTrue(config(null).contains("Cooldown: 3"));
		config("Config:\n  Cooldown: 7\n");
		// Makes run build a new Server and load the plug-in again, so enabling meets the edited
		// file.
		server = null;
		String printed = run("stop");
		assertTrue(printed.contains("[CONSOLE] §8Plugin §aenabled!"));
		assertTrue(printed.contains("[CONSOLE] §8Plugin §adisabled!"));
		// Enabling must keep an existing value rather than write the default again.
		assertTrue(config(null).contains("Cooldown: 7"));
	}

	@Test
	public void opGetsTheNamedStick() throws Exception {
		assertEquals("[alex] Stand-in (MC: 1.12)\nalex gets BLAZE_ROD §6§lBoostStick!\n[alex] "
				+ prefix + "§3You got a §6§lBoostStick!\n", run("op alex", "alex /booststick"));
	}

	@Test
	public void help() throws Exception {
		assertTrue(run("op alex", "alex /booststick help").contains("[alex] §6§lBoostStick §eHelp\n"));
	}

	@Test
	public void info() throws Exception {
		assertTrue(run("bob /booststick info").contains("[bob] §cVersion 1.5\n"));
	}

	@Test
	public void reload() throws Exception {
		assertEquals("[alex] " + prefix + "§cConfig reloaded!\n", run("op alex", "alex /booststick RELOAD"));
	}

	@Test
	public void rightClickBoostsAlongTheLook() throws Exception {
		run("op alex", "alex /booststick", "alex look 90 0");
		// Yaw 90 and pitch 0 give the direction (-1, 0, ~0); scaled by 3 this prints as -3.0 0.0
		// 0.0.
		assertEquals(boost("-3.0 0.0 0.0"), run("alex right"));
	}

	@Test
	public void leftClickBoostsBackwards() throws Exception {
		run("op alex", "alex /booststick", "alex look 0 -90");
		// Pitch -90 gives the direction (0, 1, 0), so the expected -3.0 on y means a left click
		// pushes against the look.
		assertEquals(boost("0.0 -3.0 0.0"), run("alex left"));
	}

	@Test
	public void cooldownHoldsTheStickUntilRecharged() throws Exception {
		run("op alex", "alex /booststick", "alex right");
		// The left click does nothing while the stick is held, and 59 ticks are still too few for
		// the default cooldown of 3.
		assertEquals("", run("alex left", "tick 59"));
		// The sixtieth tick frees it: a cooldown of 3 is expected to last 3 × 20 ticks.
		assertEquals("[alex] " + prefix + "§6§lBoostStick §r§crecharged!\n", run("tick 1"));
		// The default look (0, 0) gives (0, 0, 1), hence 0.0 0.0 3.0.
		assertEquals(boost("0.0 0.0 3.0"), run("alex right"));
	}

	@Test
	public void noCooldownFreesOnTheNextTickWithoutMessage() throws Exception {
		// Written after the @Before step already enabled the plug-in, so a cooldown of 0 applies
		// only if the plug-in reads the file again after enabling.
		config("Config:\n  Cooldown: 0\n");
		run("op alex", "alex /booststick", "alex right");
		assertEquals("", run("tick 1"));
		assertEquals(boost("0.0 0.0 3.0"), run("alex right"));
	}

	@Test
	public void emptyHandDoesNothing() throws Exception {
		// No /booststick was run, so the hand is empty and neither click nor tick may print
		// anything.
		assertEquals("", run("op alex", "alex right", "alex left", "tick 100"));
	}

	@Test
	public void withoutRightsOrAsTheConsole() throws Exception {
		// Player.hasPermission answers with op, so bob lacks every permission; each message ends
		// with the permission name it lacks.
		String rights = "[bob] " + prefix + "§7You have not enough rights for doing this! §e[booststick.";
		assertEquals(rights + "item]\n" + rights + "help]\n" + rights + "reload]\n",
				run("bob /booststick", "bob /booststick help", "bob /booststick reload"));
		// A line starting with / runs as the console sender.
		assertEquals("[CONSOLE] " + prefix + "§cYou are not a player!\n", run("/booststick help"));
	}

	@Test
	public void wrongOrTooManyArguments() throws Exception {
		// alex is not made op in this test, so these messages are expected ahead of any permission
		// check.
		assertEquals("[alex] " + prefix + "§cWrong arguments!\n", run("alex /booststick boost"));
		assertEquals("[alex] " + prefix + "§cToo many arguments!\n", run("alex /booststick help me"));
	}
}
