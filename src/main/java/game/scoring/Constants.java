/*
 * Holds small shared types: a mutable row and column pair, the Source marker interface, EmptyState
 * as its LevelState form, and NONE.
 */
package game.scoring;

import app.level.LevelState;

public final class Constants {

	public static final class Cell {

		public int row;
		public int column;

	}

	public static final class EmptyState implements Constants.Source<LevelState> {

	}

	public static final int NONE = 0;

	public interface Source<T> {}

}
