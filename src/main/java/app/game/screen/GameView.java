/*
 * Subclass of LevelStage whose constructor only forwards the parent MatchScreen and the GameConfig
 * to its superclass.
 */
package app.game.screen;

import com.zalnonex.match.MatchScreen;
import game.levels.LevelStage;

public final class GameView extends LevelStage {

	public GameView(MatchScreen parent, GameConfig config) {
		super(parent, config);
	}
}
