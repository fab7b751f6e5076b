package belnevel;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/** Scoreboard {@code belnevel.configs}: {@code /happyghastplus}. */
public final class BetterHappyGhast {

	/**
	 * Its only constructor is private, so the class is never instantiated.
	 */
	private BetterHappyGhast() {
	}

	/** Main entrypoint, named in fabric.mod.json. */
	public static void onInitialize() {
		CommandRegistrationCallback.EVENT.register(
				(dispatcher, registryAccess, environment) -> HappyGhastPlusCommands.register(dispatcher));
	}
}
