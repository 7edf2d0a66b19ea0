package game.scoring;

/**
 * Estimates of the moves a level still needs, used to shift the refill difficulty.
 */
public final class Expectations {

	/**
	 * remaining is the moves the player has left, expected the moves the level goal expects.
	 */
	public static final class MoveEstimate {

		public int remaining;
		public int expected;

	}

}
