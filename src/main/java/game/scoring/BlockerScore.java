/*
 * Scores the board by visiting every cell whose state count is positive and adding that count. An
 * empty cell adds one more, and a BLOCKER tile adds the board's blocker count at that position.
 */
package game.scoring;

import app.level.Board;
import app.level.BannerLoader;
import app.level.LevelState;

import app.telemetry.TileType;

public final class BlockerScore extends ScoreRule {

	@Override
	public final int score(LevelState levelState, BannerLoader.MoveResult moveResult) {
		int result = 0;
		Board field = levelState.field;
		int height = field.height;
		for (int x = 0; x < field.width; x++) {
			for (int y = 0; y < height; y++) {
				Board.CellState cellState = field.getCellState(x, y);
				if (cellState.count > 0) {
					Board.Cell cell = field.getCell(x, y);
					result += cellState.count;
					if (cell == null) {
						result += 1;
					}
					// Any other non-null tile adds only its count.
					if (cell != null && cell.getType() == TileType.BLOCKER) {
						result += field.blockerCountAt(x, y);
					}
				}
			}
		}
		return result;
	}

	public BlockerScore() {
		super(true);
	}

}
