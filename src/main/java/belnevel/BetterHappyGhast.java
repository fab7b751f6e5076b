package belnevel;

/** Scoreboard {@code belnevel.configs}: {@code /happyghastplus}. */
public final class BetterHappyGhast {

	/**
	 * Holds only a private constructor, so the class is never instantiated.
	 */
	private BetterHappyGhast() {
	}
}
