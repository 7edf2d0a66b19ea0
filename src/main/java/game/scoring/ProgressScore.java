/*
 * Returns the percentage of level.rowCount_ not yet covered by current, corrected and move points,
 * floored at 0.
 */
package game.scoring;

import app.level.BannerLoader;
import app.level.LevelState;

import app.telemetry.LevelData;

public final class ProgressScore extends ScoreRule {

	@Override
	public final int score(LevelState levelState, BannerLoader.MoveResult moveResult) {
		int score = levelState.points + levelState.pointsCorrection + moveResult.score;
		LevelData level = levelState.level;
		// Example: rowCount_ 200 and score 50 give 150 × 100 / 200 = 75. rowCount_ must not be 0.
		return Math.max(0, level.rowCount_ - score) * 100 / level.rowCount_;
	}

	public ProgressScore() {
		super(false);
	}

}
