/*
 * Scores a state by the board's totalBrickHits() and ignores the move result.
 */
package game.scoring;

import app.level.BannerLoader;
import app.level.LevelState;

public final class StepsScore extends ScoreRule {

	@Override
	public final int score(LevelState levelState, BannerLoader.MoveResult moveResult) {
		return levelState.field.totalBrickHits();
	}

	public StepsScore() {
		super(false);
	}

}
