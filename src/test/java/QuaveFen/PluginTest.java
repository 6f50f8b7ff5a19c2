/*
 * Drives the plugin through the stub server: run feeds its lines as console input to Server.main,
 * with a fresh temporary folder as plugin root, and returns everything printed until Server.main
 * finishes. Tests match that text, so exact color codes, order and newlines matter.
 */
package QuaveFen;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import commands.tmw;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class PluginTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * Only System.out is restored, in finally, so a failing run still leaves later output visible;
	 * each call replaces System.in anyway.
	 */
	private String run(String... lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		System.setOut(new PrintStream(out, true, UTF_8));
		try {
			Server.main(new String[] {plugins.getRoot().getPath()});
		} finally {
			System.setOut(stdout);
		}
		return out.toString(UTF_8);
	}

	@Test
	public void enablesAndDisables() throws Exception {
		assertEquals("Config Loaded\nMessages.yml Loaded\n[Ann] §cUse /tmw help\nPlugin Disabled Completed\n", run("join Ann", "as Ann tmw"));
		assertTrue(new File(plugins.getRoot(), "TMW/messages.yml").isFile());
	}

	@Test
	public void showsHelpAndInfo() throws Exception {
		String out = run("join Bob", "as Bob tmw help", "as Bob tmw help me", "as Bob tmw info", "as Bob tmw info me", "as Bob tmw foo", "tmw help");
		assertTrue(out.contains("V1.1\n[Bob] §e/tmw help §7- this help\n[Bob] §e/tmw info"));
		assertTrue(out.contains("_\n[Bob] §cWrong syntax\n[Bob] §8"));
		assertTrue(out.contains("V1.1\n[Bob] §4§LAuthor"));
		assertTrue(out.endsWith("_\n[Bob] §cUse /tmw help\nPlugin Disabled Completed\n"));
	}

	@Test
	public void forcesAWarpOnlyWithPermissionAndFourWordsAndBringsThePlayerBack() throws Exception {
		// Expected: the three-argument force and the unknown player each give Wrong syntax, and
		// the valid force warps Bob; his own attempt is refused after 59 ticks, and tick 60, which
		// is 3 seconds at 20 ticks each, returns him.
		String out = run("setwarp arena 10 70 -5", "join Ann op", "join Bob", "as Ann tmw force Bob 3", "as Ann tmw force Nobody 3 arena", "as Ann tmw force Bob 3 arena", "wait 59", "as Bob tmw force Ann 3 arena", "wait 1");
		assertTrue(out.contains("d\n[Ann] §cWrong syntax\n[Ann] §cWrong syntax\n[Bob] teleported to Location[x=10, y=70, z=-5]\n[Bob] §aYou are warped for 3 seconds\n[Bob] §cWrong syntax\n[Bob] §aYou are back\n[Bob] teleported to Location[x=0, y=64, z=0]\nP"));
		assertNull(tmw.timers.get(Bukkit.getPlayer("Ann").getUniqueId()));
	}

	@Test
	public void remindsOpsOfAnOutdatedConfig() throws Exception {
		assertFalse(run("join Ann op", "wait 220").contains("TMW]"));
		// Same temporary folder, so this outdated version is what the second run loads.
		Files.writeString(new File(plugins.getRoot(), "TMW/config.yml").toPath(), "version: '1.0'");
		String out = run("join Ann op", "join Bob", "wait 20", "join Ann op", "wait 400");
		// Split gives one piece more than there are matches: 22 pieces means 21 reminders to Ann
		// in the 420 waited ticks.
		assertEquals(22, out.split("\\[Ann] §c\\[TMW] > ").length);
		assertFalse(out.contains("[Bob]"));
	}
}
