package app.game.screen;

/**
 * The geometry of the board walls: the nine cells of a 3x3 neighbourhood and the four quarter
 * tiles of a wall cell, each looking at its horizontal, vertical and diagonal neighbour.
 */
public final class WallTiles {

	/** The quarters in the order of the wall regions: top left, top right, bottom left, bottom right. */
	public static final Corner[] b = Corner.values();

	/**
	 * A cell of the 3x3 neighbourhood. a is its bit in the wall mask (row by row, the centre is bit
	 * 4), b and c are its column and row offsets (rows grow downward).
	 */
	public enum Direction {
		UP_LEFT(0, -1, -1),
		UP(1, 0, -1),
		UP_RIGHT(2, 1, -1),
		LEFT(3, -1, 0),
		CENTER(4, 0, 0),
		RIGHT(5, 1, 0),
		DOWN_LEFT(6, -1, 1),
		DOWN(7, 0, 1),
		DOWN_RIGHT(8, 1, 1);

		public final int a;
		public final int b;
		public final int c;

		Direction(final int a, final int b, final int c) {
			this.a = a;
			this.b = b;
			this.c = c;
		}
	}

	/**
	 * A quarter of a wall cell. xSide is 0 for the left half, ySide is 0 for the top half.
	 */
	public enum Corner {
		TOP_LEFT(Direction.LEFT, Direction.UP, Direction.UP_LEFT, 0, 0),
		TOP_RIGHT(Direction.RIGHT, Direction.UP, Direction.UP_RIGHT, 1, 0),
		BOTTOM_LEFT(Direction.LEFT, Direction.DOWN, Direction.DOWN_LEFT, 0, 1),
		BOTTOM_RIGHT(Direction.RIGHT, Direction.DOWN, Direction.DOWN_RIGHT, 1, 1);

		public final Direction horizontalNeighbor;
		public final Direction verticalNeighbor;
		public final Direction corner;
		public final int xSide;
		public final int ySide;

		Corner(final Direction horizontalNeighbor, final Direction verticalNeighbor, final Direction corner,
				final int xSide, final int ySide) {
			this.horizontalNeighbor = horizontalNeighbor;
			this.verticalNeighbor = verticalNeighbor;
			this.corner = corner;
			this.xSide = xSide;
			this.ySide = ySide;
		}
	}
}
