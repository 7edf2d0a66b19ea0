/*
 * Base for score rules: each computes an int from a level state and a move result, and fixes
 * blockerAware when it is built.
 */
package game.scoring;

import app.level.BannerLoader;
import app.level.LevelState;

public abstract class ScoreRule {

	/**
	 * BlockerScore sets this true; BlockerDistanceScore, ProgressScore and StepsScore set it
	 * false.
	 */
	public final boolean blockerAware;

	public ScoreRule(boolean blockerAware) {
		this.blockerAware = blockerAware;
	}

	public abstract int score(LevelState levelState, BannerLoader.MoveResult moveResult);

}
