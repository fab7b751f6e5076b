/*
 * Registers a game-master-only /happyghastplus command whose subcommands write integer scores into
 * the belnevel.configs objective, which HappyGhastMixin reads back after each server-side aiStep.
 * Scale is stored in thousandths and speed in ten-thousandths, so each double argument is turned
 * into a fixed-point int before it is saved. Every handler writes through setConfigScore, returns
 * 1 on success and 0 when the objective is absent, and never creates the objective itself.
 */
package belnevel;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

/** Scoreboard {@code belnevel.configs}: {@code /happyghastplus}. */
public final class HappyGhastPlusCommands {

	/**
	 * These three names must match the ones in HappyGhastMixin, because the two classes share the
	 * stored values only through these names.
	 */
	private static final String CONFIG_OBJECTIVE = "belnevel.configs";
	private static final String HOLDER_SCALE_PERMILLE = "#bhg.attr_scale_permille";
	private static final String HOLDER_MOVE_TENKMILLE = "#bhg.attr_move_tenkmille";

	private HappyGhastPlusCommands() {
	}

	private static boolean hasGameMasterPermission(CommandSourceStack src) {
		return src.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER);
	}

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("happyghastplus")
				.requires(HappyGhastPlusCommands::hasGameMasterPermission)
				.then(Commands.literal("setscale")
						.then(Commands.argument("value", DoubleArgumentType.doubleArg(0.05, 2.0))
								.executes(ctx -> setScale(ctx.getSource(), DoubleArgumentType.getDouble(ctx, "value")))))
				.then(Commands.literal("setspeed")
						.then(Commands.argument("value", DoubleArgumentType.doubleArg(0.001, 1.0))
								.executes(ctx -> setSpeed(ctx.getSource(), DoubleArgumentType.getDouble(ctx, "value")))))
				.then(Commands.literal("resetscale")
						.executes(ctx -> resetScale(ctx.getSource())))
				.then(Commands.literal("resetspeed")
						.executes(ctx -> resetSpeed(ctx.getSource())))
				.then(Commands.literal("reset")
						.executes(ctx -> resetAll(ctx.getSource()))));
	}

	private static int setScale(CommandSourceStack source, double scale) {
		// The argument range 0.05–2.0 maps to 50–2000, so the clamp only guards rounding; for
		// example 0.1234 gives 123.4, which rounds to 123 and is echoed as 0.123.
		int permille = clampInt((int) Math.round(scale * 1000.0), 50, 2000);
		if (!setConfigScore(source, HOLDER_SCALE_PERMILLE, permille)) {
			return 0;
		}
		source.sendSuccess(() -> Component.literal("[Happy Ghast+] Skala: " + (permille / 1000.0)), true);
		return 1;
	}

	private static int setSpeed(CommandSourceStack source, double speed) {
		// The argument range 0.001–1.0 maps to 10–10000; for example 0.00125 gives 12.5, which
		// rounds to 13 and is echoed as 0.0013.
		int tenkmille = clampInt((int) Math.round(speed * 10000.0), 10, 10000);
		if (!setConfigScore(source, HOLDER_MOVE_TENKMILLE, tenkmille)) {
			return 0;
		}
		source.sendSuccess(() -> Component.literal("[Happy Ghast+] Geschwindigkeit (Boden + Flug): " + (tenkmille / 10000.0)), true);
		return 1;
	}

	private static int resetScale(CommandSourceStack source) {
		// 400 and 500 are the same values the mixin uses as defaults, that is scale 0.4 and speed
		// 0.05.
		if (!setConfigScore(source, HOLDER_SCALE_PERMILLE, 400)) {
			return 0;
		}
		source.sendSuccess(() -> Component.literal("[Happy Ghast+] Skala zurück auf 0.4."), true);
		return 1;
	}

	private static int resetSpeed(CommandSourceStack source) {
		if (!setConfigScore(source, HOLDER_MOVE_TENKMILLE, 500)) {
			return 0;
		}
		source.sendSuccess(() -> Component.literal("[Happy Ghast+] Geschwindigkeit zurück auf 0.05 (Boden + Flug)."), true);
		return 1;
	}

	private static int resetAll(CommandSourceStack source) {
		// A missing objective makes the first write fail and return, so the second is skipped and
		// no partial reset happens.
		if (!setConfigScore(source, HOLDER_SCALE_PERMILLE, 400)) {
			return 0;
		}
		if (!setConfigScore(source, HOLDER_MOVE_TENKMILLE, 500)) {
			return 0;
		}
		source.sendSuccess(() -> Component.literal("[Happy Ghast+] Skala 0.4 und Geschwindigkeit 0.05 (Boden + Flug)."), true);
		return 1;
	}

	/**
	 * Sends a failure message and returns false when the objective does not exist; otherwise it
	 * creates the holder's score if needed and overwrites it.
	 */
	private static boolean setConfigScore(CommandSourceStack source, String holderName, int value) {
		Scoreboard board = source.getServer().getScoreboard();
		Objective objective = board.getObjective(CONFIG_OBJECTIVE);
		if (objective == null) {
			source.sendFailure(Component.literal(
					"[Happy Ghast+] Scoreboard \"" + CONFIG_OBJECTIVE + "\" fehlt — /reload prüfen."));
			return false;
		}
		board.getOrCreatePlayerScore(ScoreHolder.forNameOnly(holderName), objective).set(value);
		return true;
	}

	/**
	 * The lower bound is applied first, so a min above max would yield max.
	 */
	private static int clampInt(int v, int min, int max) {
		return Math.min(Math.max(v, min), max);
	}
}
