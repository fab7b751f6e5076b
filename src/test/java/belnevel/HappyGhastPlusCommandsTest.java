/*
 * Checks the happyghastplus command through the stub server, reading the two config scores it
 * leaves on the belnevel.configs objective. Each test builds its own server, so scoreboard state
 * never carries over between tests.
 */
package belnevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.scores.ReadOnlyScoreInfo;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class HappyGhastPlusCommandsTest {

	/**
	 * Must come before any server is built, since the server constructor reads the registration
	 * listeners only then.
	 */
	@BeforeClass
	public static void startMods() throws Exception {
		MinecraftServer.startMods();
	}

	/**
	 * Asserts that each command returns result, then joins both holders' scores, with - for an
	 * absent one, e.g. "800 12".
	 */
	private static String scores(CommandSourceStack source, int result, String... commands) {
		for (String command : commands) {
			assertEquals(command, result, source.getServer().runCommand("happyghastplus " + command, source));
		}
		Scoreboard board = source.getServer().getScoreboard();
		String scores = "";
		for (String holder : new String[] {"#bhg.attr_scale_permille", "#bhg.attr_move_tenkmille"}) {
			ReadOnlyScoreInfo info = board.getPlayerScoreInfo(ScoreHolder.forNameOnly(holder), board.getObjective("belnevel.configs"));
			scores += info == null ? " -" : " " + info.value();
		}
		return scores.trim();
	}

	@Test
	public void consoleSetsAndResets() throws Exception {
		MinecraftServer server = new MinecraftServer();
		CommandSourceStack console = server.createCommandSourceStack();
		// 0.8004 and 0.00123 come back as 800 and 12, dropping the fractions.
		assertEquals("800 12", scores(console, 1, "setscale 0.8004", "setspeed 0.00123"));
		// Resetting the scale leaves the speed at 12.
		assertEquals("400 12", scores(console, 1, "resetscale"));
		assertEquals("400 500", scores(console, 1, "resetspeed"));
		assertEquals("400 500", scores(console, 1, "setscale 2", "setspeed 1", "reset"));
	}

	@Test
	public void refusalsStoreNothing() throws Exception {
		MinecraftServer server = new MinecraftServer();
		CommandSourceStack console = server.createCommandSourceStack();
		// A refusal returns 0 and writes no score.
		assertEquals("- -", scores(console, 0, "setscale 2.5"));
		assertEquals("- -", scores(new CommandSourceStack(server, 1), 0, "setscale 1"));
		server.runCommand("scoreboard objectives remove belnevel.configs", console);
		// With the objective removed, reset fails and does not create it again.
		assertEquals(0, server.runCommand("happyghastplus reset", console));
		assertNull(server.getScoreboard().getObjective("belnevel.configs"));
	}
}
