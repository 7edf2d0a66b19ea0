/*
 * Scores a level state by how far its diamond cells sit from the last board row, plus a term for
 * the steps left once diamonds on the board, diamonds dropped and moves are subtracted from
 * heitgh.
 */
package game.scoring;

import java.util.EnumSet;
import java.util.Iterator;

import app.level.Board;
import app.level.BannerLoader;
import app.level.LevelState;

public final class BlockerDistanceScore extends ScoreRule {

	@Override
	public final int score(LevelState levelState, BannerLoader.MoveResult moveResult) {
		int heitgh = levelState.level.colorCount_;
		EnumSet diamondTypes = Board.diamondTypes;
		Board field = levelState.field;
		Iterator iterator = field.getCellsOfType(diamondTypes).iterator();
		int diamondCount = 0;
		int debesColumnSum = 0;
		while (iterator.hasNext()) {
			Board.Cell cell = (Board.Cell) iterator.next();
			diamondCount += 1;
			// A diamond in the last row adds 0 and one in row 0 adds height − 1.
			debesColumnSum += field.height - cell.getRow() - 1;
		}
		// This can go negative, which lowers the score.
		int freeStepsAvailable = heitgh - diamondCount - levelState.diamondsDroppedCount - moveResult.moveCount;
		int fieldHeight = field.height;
		// Example: height 9 with diamonds in rows 2 and 8 gives a sum of 6. With heitgh 5, one
		// dropped and one move, steps are 5 − 2 − 1 − 1 = 1, so the result is 6 + 1 × 8 = 14.
		return debesColumnSum + freeStepsAvailable * (fieldHeight - 1);
	}

	public BlockerDistanceScore() {
		super(false);
	}

}
