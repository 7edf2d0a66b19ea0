/*
 * Level intro screen that also creates a CellLabel from the scene, this screen and the level's
 * limit. It shows the label at once and repositions it after every tick.
 */
package game.levels;

import app.game.screen.LevelIntro;

import app.level.CellLabel;

import app.telemetry.LevelData;

import com.zalnonex.match.MatchGame;

public final class AnimatedMatchView extends LevelIntro {
	public final CellLabel effects;

	public AnimatedMatchView(MatchGame noodsy, LevelData levelData) {
		super(noodsy, levelData);
		effects = new CellLabel(super.scene,
				this, levelData.levelLimit_);
		effects.showLabel();
	}

	@Override
	public final void onTick() {
		super.onTick();
		effects.positionLabel();
	}
}
